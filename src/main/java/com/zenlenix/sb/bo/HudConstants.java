/*
 * Holds heads-up display layout values and the fixed labels for menus, scores and instructions.
 */
package com.zenlenix.sb.bo;

public interface HudConstants {
    int   TEXT_MARGIN = 2;
    int   NO_OF_TABS = 5;
    /**
     * TAB_1 to TAB_5 are zero-based indexes 0 to 4, one for each of the NO_OF_TABS tabs.
     */
    int   TAB_1 = 0;
    int   TAB_2 = 1;
    int   TAB_3 = 2;
    int   TAB_4 = 3;
    int   TAB_5 = 4;
    int   NO_OF_CHANGEABLE_TEXT = 5;
    /**
     * These are fractions (0.6 and 0.06) rather than pixel counts such as TEXT_MARGIN.
     */
    float TAB_STARTING_X_POSITION_IN_PERCENT = 0.6f;
    float TAB_STARTING_Y_POSITION_IN_PERCENT = 0.06f;
    String  TEXT_PLAY = "Play";
    /**
     * Score labels end in " : " so that a number can be appended directly.
     */
    String  TEXT_SCORE = "Score : ";
    String  TEXT_BEST_SCORE = "Best Score : ";
    String  TEXT_PLAY_AGAIN = "Play Again";
    String  TEXT_RESUME = "Resume";
    String  TEXT_OPTIONS = "Options";
    String  TEXT_INSTRUCTIONS = "Instructions";
    String  TEXT_OTHER_GAMES = "Other Games";
    String  TEXT_BACK_TO_MAIN_MENU = "Back To Menu";
    String  TEXT_RATE_US = "Rate Us";
    String  TEXT_INSTRUCTION_HEADING_1 = "Movement:";
    String  TEXT_INSTRUCTION_HEADING_2 = "Throwing:";
}

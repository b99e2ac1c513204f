package com.zenlenix.sb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenlenix.sb.bo.EnemyPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Starts a SnowGame as Android does and plays it: touches, tilts, keys and time. */
final class GameDriver {

    static final String[] MAIN_MENU = { "Play", "Options", "Instructions", "Rate Us", "Other Games" };
    static final String[] PAUSE_MENU = { "Resume", "Options", "Instructions", "Rate Us", "Back To Menu" };

    final ActivityController<SnowGame> controller;
    final SnowGame game;
    private final Sensor mAccelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final SensorManager mSensorManager;
    private final View mView;

    GameDriver() {
        mSensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(mSensorManager).addSensor(mAccelerometer);
        controller = Robolectric.buildActivity(SnowGame.class).setup();
        game = controller.get();
        mView = game.findViewById(R.id.game_rendersurfaceview);
        idle(0.1);
    }

    static void idle(double pSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
    }

    /** Lets game time pass in short steps until the condition holds (SBHud's threads take part). */
    static boolean await(BooleanSupplier pCondition) {
        for (int i = 0; i < 3000 && !pCondition.getAsBoolean(); i++) {
            idle(0.02);
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return pCondition.getAsBoolean();
    }

    /** DOWN then UP at a point of the camera's view (HUD coordinates). */
    void touch(float pX, float pY) {
        final float px = pX * mView.getWidth() / game.getCamera().getWidth();
        final float py = pY * mView.getHeight() / game.getCamera().getHeight();
        final long now = SystemClock.uptimeMillis();
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            final MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
            mView.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Touches the middle of a shape, on the HUD or in the scene. */
    void touch(Shape pShape) {
        Entity root = pShape;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        final float x = pShape.getSceneLeft() + pShape.getWidthScaled() / 2;
        final float y = pShape.getSceneTop() + pShape.getHeightScaled() / 2;
        if (root instanceof HUD) {
            touch(x, y);
        } else {
            touch(x - game.getCamera().getMinX(), y - game.getCamera().getMinY());
        }
    }

    /** Touches the tab that reads pLabel on the open menu. */
    void touchTab(String pLabel) {
        touch(game.getSBHud().getTabSprites().get(tabLabels().indexOf(pLabel)));
    }

    /** The labels of the five tabs when they are on the HUD, else an empty list. */
    List<String> tabLabels() {
        final List<String> labels = new ArrayList<String>();
        for (int i = 0; i < 5; i++) {
            if (game.getSBHud().getTabSprites().get(i).getParent() != null) {
                labels.add(game.getSBHud().getChangeableTextsUp().get(i).getText());
            }
        }
        return labels;
    }

    /** Waits for a menu, with its tabs on the HUD, to read pLabels. */
    boolean awaitMenu(String... pLabels) {
        return await(() -> tabLabels().equals(List.of(pLabels)));
    }

    void tilt(float pX) {
        shadowOf(mSensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(mAccelerometer).setValues(new float[] { pX, 0, 0 }).build());
    }

    void pressBack() {
        game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
    }

    /** The text entity on the HUD or in the scene that reads pText (trimmed), or null. */
    Text text(String pText) {
        for (Entity entity : all()) {
            if (entity instanceof Text && ((Text) entity).getText().trim().equals(pText)) {
                return (Text) entity;
            }
        }
        return null;
    }

    /** The ON/OFF value on the options board beside the label pLabel. */
    Text optionValue(String pLabel) {
        final Text label = text(pLabel);
        for (Entity entity : all()) {
            if (entity != label && entity instanceof Text && entity.getY() == label.getY()) {
                return (Text) entity;
            }
        }
        return null;
    }

    /** The sprites on the HUD or in the scene drawn from pRegion. */
    List<Sprite> sprites(TextureRegion pRegion) {
        final List<Sprite> sprites = new ArrayList<Sprite>();
        for (Entity entity : all()) {
            if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() == pRegion) {
                sprites.add((Sprite) entity);
            }
        }
        return sprites;
    }

    /** Enemies that have dropped in and stand on screen. */
    List<EnemyPlayer> enemiesOnScreen() {
        final List<EnemyPlayer> enemies = new ArrayList<EnemyPlayer>();
        for (Entity entity : children(game.getEnemiesEntity())) {
            if (entity instanceof EnemyPlayer && entity.isVisible() && ((EnemyPlayer) entity).isEnemyDown()) {
                enemies.add((EnemyPlayer) entity);
            }
        }
        return enemies;
    }

    int filledSlots() {
        int filled = 0;
        for (boolean slot : game.getEnemiesController().getEnemyPositions()) {
            filled += slot ? 1 : 0;
        }
        return filled;
    }

    private List<Entity> all() {
        final List<Entity> all = new ArrayList<Entity>();
        collect(game.getSBHud(), all);
        collect(game.getScene(), all);
        return all;
    }

    private static void collect(Entity pEntity, List<Entity> pAll) {
        pAll.add(pEntity);
        for (Entity child : children(pEntity)) {
            collect(child, pAll);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Entity> children(Entity pEntity) {
        try {
            final Field children = Entity.class.getDeclaredField("mChildren");
            children.setAccessible(true);
            return (List<Entity>) children.get(pEntity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

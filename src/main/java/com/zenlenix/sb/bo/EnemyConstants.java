/*
 * Empty interface that EnemyInfo implements; it declares no constants or methods.
 */
package com.zenlenix.sb.bo;

public interface EnemyConstants {
}

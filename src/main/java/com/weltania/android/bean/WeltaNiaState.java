/*
 * Handed to the hooks by the game; nothing reads it.
 */
package com.weltania.android.bean;

public class WeltaNiaState {
}

/*
 * Empty class that declares no members and holds no state.
 */
package com.sytetor.lib.helper;

public class SpreadHelper {
}

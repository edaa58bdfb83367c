/*
 * Empty final class that declares no members and holds no state.
 */
package com.pnikosis.materialishprogress;

public final class MaterialishProgressHelper {
}

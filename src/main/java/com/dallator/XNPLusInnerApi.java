/*
 * Final class with no members, so it can't be subclassed and holds nothing.
 */
package com.dallator;

public final class XNPLusInnerApi {
}

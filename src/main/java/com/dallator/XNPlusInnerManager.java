/*
 * Public, non-final class with no members, so it holds nothing.
 */
package com.dallator;

public class XNPlusInnerManager {
}

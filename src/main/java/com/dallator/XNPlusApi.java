/*
 * Abstract base that claims IXNPlus but leaves getTag to concrete subclasses.
 */
package com.dallator;

public abstract class XNPlusApi implements IXNPlus {

}

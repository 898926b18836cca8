/*
 * Declares a contract whose implementers supply an XNPlusTag through getTag.
 */
package com.dallator;

public interface IXNPlus {
    XNPlusTag getTag();
}

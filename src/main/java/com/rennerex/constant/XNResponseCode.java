/*
 * Two integer result codes, 200 and 299, held as interface constants.
 */
package com.rennerex.constant;

public interface XNResponseCode {
    int SUCCESS = 200;
    int LIMIT = 299;
}

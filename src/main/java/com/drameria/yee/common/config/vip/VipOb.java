/*
 * Carries one immutable flag. getSuccess boxes it to Boolean but never returns null.
 */
package com.drameria.yee.common.config.vip;

/**
 * The VIP status event posted on VipStatusBus.
 */
public final class VipOb {
    private final boolean success;

    public VipOb(boolean success) {
        this.success = success;
    }

    public Boolean getSuccess() {
        return success;
    }
}

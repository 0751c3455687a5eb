/*
 * Read-only holder whose fields are set only by reflection, as when Gson parses a banner's
 * jumpBean.
 */
package com.dtk.lib_base.entity;

/**
 * Where a tap leads: jump type 1 is a goods id, other types carry an address as jump value.
 */
public class JumpBean {

    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}

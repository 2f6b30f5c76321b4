package com.quanoto.gjbd.bean;

/**
 * One activation code as listed and added by the administrator screen.
 */
public class CodeBean
{
    private String code;

    public String getCode()
    {
        return code;
    }
}

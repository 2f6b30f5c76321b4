package com.quanoto.gjbd.bean;

/**
 * One tab label of the study screen's tab strip.
 */
public class MTableBean
{
    private String name;

    public MTableBean(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}

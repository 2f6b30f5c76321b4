package com.quanoto.gjbd.bean;

/**
 * Administrator record returned by the administrator login; both strings stay null until Gson
 * fills them.
 */
public class AdministratorBean
{
    private String administratorid;
    private String token;

    public String getAdministratorid()
    {
        return administratorid;
    }

    public String getToken()
    {
        return token;
    }
}

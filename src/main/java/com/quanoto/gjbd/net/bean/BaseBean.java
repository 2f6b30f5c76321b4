package com.quanoto.gjbd.net.bean;

/**
 * Common part of every reply: statue 0 is success, 1 is an expired session (handled in the base
 * activity and fragment), and message is the server's text for the user.
 */
public class BaseBean {
    private int statue;
    private String message;

    public int getStatue() {
        return statue;
    }

    public String getMessage() {
        return message;
    }
}

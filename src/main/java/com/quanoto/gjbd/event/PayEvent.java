/*
 * Holds a single boolean flag. It is set through the public one-argument constructor or setPay and
 * read back through isPay.
 */
package com.quanoto.gjbd.event;

public class PayEvent {
    private boolean isPay;
    public PayEvent(boolean isPay){
        this.isPay=isPay;
    }
    private PayEvent(){}

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}

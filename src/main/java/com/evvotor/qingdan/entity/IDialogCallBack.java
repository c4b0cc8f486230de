/*
 * Receives a string from a dialog when its confirm button is tapped.
 */
package com.evvotor.qingdan.entity;

public interface IDialogCallBack {

    public void ok(String value);

}

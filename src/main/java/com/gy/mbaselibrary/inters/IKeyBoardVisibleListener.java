/*
 * Callback for the soft keyboard being shown or hidden, with its height.
 */
package com.gy.mbaselibrary.inters;

//软键盘显示隐藏
public interface IKeyBoardVisibleListener {
    void onSoftKeyBoardVisible(boolean visible, int keyboardHeight);
}

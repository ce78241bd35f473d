/*
 * Identifies the dialog's two buttons, for callbacks and for setActionButton.
 */
package cn.galretra.hangzhouwaizhuan.widget.materialdialogs;

/**
 * 对话框底部按钮
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}

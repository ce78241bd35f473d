/*
 * Builds a white, rounded dialog entirely in code from a Builder. From top to bottom it holds a
 * title, then either the content text or a progress block that contains that text, an optional
 * item list, an optional inflated custom layout, and a bar with the negative and positive buttons.
 * The constructor assembles every view once through buildView. All Builder settings must therefore
 * be made before build() or show(); after that, only setContent, setActionButton and setProgress
 * change what is shown. selectedIndex starts as a copy of the Builder's value and is then owned by
 * the dialog, shared by the list's row binding, its tap handler and the positive-button handler.
 * setActionButton writes button text back into the Builder, so the list tap logic sees whether a
 * positive button now exists.
 */
package cn.galretra.hangzhouwaizhuan.widget.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Material 风格对话框：标题、内容、可选的进度条、列表（普通或单选）或自定义布局，底部为取消/确定按钮。
 * Built with MaterialDialog.Builder. A button press calls its SingleButtonCallback with the
 * DialogAction pressed and then dismisses the dialog. A plain list item press calls ListCallback
 * and dismisses. In a single-choice list the ListCallbackSingleChoice is called on the positive
 * button when there is one (the dialog closes if it returns true), otherwise at once on the
 * tapped row.
 */
public class MaterialDialog extends Dialog {

    /**
     * Kept after construction. Click handlers and setters read it, and setActionButton rewrites
     * its button texts.
     */
    private final Builder builder;
    private View rootView;
    private TextView titleView;
    private TextView contentView;
    private View customView;
    private ProgressBar progressBar;
    private TextView progressLabel;
    private TextView progressMinMax;
    private TextView positiveButton;
    private TextView negativeButton;
    private LinearLayout buttonBar;
    private ListView listView;
    /**
     * Current single-choice row; -1 means none. onActionClick checks it against the items range
     * before reading a label.
     */
    private int selectedIndex;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        // A window feature must be requested before setContentView; Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = buildView();
        setContentView(rootView);
        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, only the rounded white GradientDrawable of the
            // root shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Builder.cancelable also sets canceledOnTouchOutside, so these two calls mirror whichever
        // Builder call came last.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /**
     * Converts dp to pixels with the display density and truncates; at density 2.0, dp(4) is 8 and
     * dp(280) is 560.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, builder.context.getResources().getDisplayMetrics());
    }

    /**
     * Besides returning the root, this fills the view fields used later: titleView, contentView,
     * listView, customView, the two buttons and buttonBar.
     */
    private View buildView() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        root.setBackground(background);
        root.setMinimumWidth(dp(280));
        root.setPadding(0, dp(20), 0, dp(8));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(0xDE000000);
        titleView.setPadding(dp(24), 0, dp(24), dp(12));
        if (builder.titleFont != null) {
            titleView.setTypeface(builder.titleFont, Typeface.BOLD);
        } else {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        titleView.setText(builder.title);
        // A null or empty title removes the title row and its padding.
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Created here but placed in one of two spots: inside the progress block, or directly in
        // the root below.
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(0x8A000000);
        contentView.setLineSpacing(0, 1.2f);
        if (builder.contentFont != null) {
            contentView.setTypeface(builder.contentFont);
        }
        contentView.setText(builder.content);

        // NO_PROGRESS (-2) means no progress block. progress(true, …) stores 0, which differs from
        // -2, so a spinner also takes this branch.
        if (builder.progressMax != Builder.NO_PROGRESS) {
            root.addView(buildProgress(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Padding is set only here; in the progress branch the surrounding container supplies
            // the 24dp side padding.
            contentView.setPadding(dp(24), 0, dp(24), dp(8));
            contentView.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
            root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // An empty array adds no list, so listView stays null and onActionClick then skips the
        // single-choice callback.
        if (builder.items != null && builder.items.length > 0) {
            listView = buildList(context);
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }

        if (builder.customViewRes != 0) {
            // Inflating with root as parent but attachToRoot false gives the layout its
            // LayoutParams without attaching it, so it can be wrapped or added by hand.
            customView = LayoutInflater.from(context).inflate(builder.customViewRes, root, false);
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(customView);
                root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                root.addView(customView);
            }
            // 只有自定义布局时不留白边，由布局自己决定外观
            if (TextUtils.isEmpty(builder.title) && TextUtils.isEmpty(builder.positiveText) && TextUtils.isEmpty(builder.negativeText)) {
                // The button bar below is still added, but updateButtonBar hides it because both
                // texts are empty.
                root.setPadding(0, 0, 0, 0);
                root.setBackground(null);
            }
        }

        // Buttons sit toward the end edge; the negative button is added first, so the positive one
        // is the outermost.
        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        buttonBar.setPadding(dp(8), dp(4), dp(8), 0);
        negativeButton = buildButton(context, builder.negativeText, builder.negativeColor, DialogAction.NEGATIVE);
        positiveButton = buildButton(context, builder.positiveText, builder.positiveColor, DialogAction.POSITIVE);
        buttonBar.addView(negativeButton);
        buttonBar.addView(positiveButton);
        root.addView(buttonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hides whichever button has empty text, and the whole bar if both are empty.
        updateButtonBar();
        return root;
    }

    /**
     * Returns a container that takes over contentView and sets progressBar. In the determinate
     * case it also sets the two label views, which stay null for a spinner.
     */
    private View buildProgress(Context context) {
        LinearLayout progressLay = new LinearLayout(context);
        progressLay.setPadding(dp(24), dp(4), dp(24), dp(12));
        ColorStateList tint = ColorStateList.valueOf(builder.widgetColor);
        if (builder.progressIndeterminate) {
            // 转圈加文字
            progressLay.setOrientation(LinearLayout.HORIZONTAL);
            progressLay.setGravity(Gravity.CENTER_VERTICAL);
            progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setIndeterminateTintList(tint);
            progressLay.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
            // Width 0 with weight 1 lets the text fill the width left after the 40dp spinner and
            // its 16dp margin. Its visibility is not changed here, so it stays visible even with
            // empty content.
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            contentParams.leftMargin = dp(16);
            progressLay.addView(contentView, contentParams);
        } else {
            // 内容、横向进度条、百分比和 当前/最大值
            progressLay.setOrientation(LinearLayout.VERTICAL);
            contentView.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
            progressLay.addView(contentView);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(false);
            // Progress starts at 0, so the labels first read "0%" and "0/max".
            progressBar.setMax(builder.progressMax);
            progressBar.setProgressTintList(tint);
            progressBar.setIndeterminateTintList(tint);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            barParams.topMargin = dp(12);
            progressLay.addView(progressBar, barParams);
            FrameLayout labels = new FrameLayout(context);
            progressLabel = new TextView(context);
            progressLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            progressLabel.setTextColor(0x8A000000);
            // Both labels share one row: the percentage at the start edge and current/max at the
            // end edge.
            labels.addView(progressLabel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
            progressMinMax = new TextView(context);
            progressMinMax.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            progressMinMax.setTextColor(0x8A000000);
            labels.addView(progressMinMax, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            progressLay.addView(labels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            updateProgressLabels();
        }
        return progressLay;
    }

    /**
     * The list is single-choice exactly when a ListCallbackSingleChoice was set; that choice is
     * fixed into a local for the row and tap code. Resource id 0 is passed to ArrayAdapter because
     * getView is overridden and builds each row in code.
     */
    private ListView buildList(Context context) {
        final ListView list = new ListView(context);
        list.setDivider(null);
        final boolean singleChoice = builder.listCallbackSingleChoice != null;
        list.setAdapter(new ArrayAdapter<CharSequence>(context, 0, builder.items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled convertView is a row this method built earlier. The code relies on
                // its child order: index 0 is the radio, index 1 is the text.
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setMinimumHeight(dp(48));
                    row.setPadding(dp(24), 0, dp(24), 0);
                    RadioButton radio = new RadioButton(getContext());
                    // The radio must not take clicks or focus; otherwise it would consume the tap
                    // and onItemClick would not fire.
                    radio.setClickable(false);
                    radio.setFocusable(false);
                    radio.setButtonTintList(ColorStateList.valueOf(builder.widgetColor));
                    row.addView(radio);
                    TextView text = new TextView(getContext());
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    text.setTextColor(0xDE000000);
                    if (builder.contentFont != null) {
                        text.setTypeface(builder.contentFont);
                    }
                    row.addView(text);
                }
                RadioButton radio = (RadioButton) row.getChildAt(0);
                radio.setVisibility(singleChoice ? View.VISIBLE : View.GONE);
                // The checked state is derived from selectedIndex on every bind, so
                // notifyDataSetChanged after a tap unchecks the old row and checks the new one.
                radio.setChecked(singleChoice && position == selectedIndex);
                ((TextView) row.getChildAt(1)).setText(getItem(position));
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CharSequence text = builder.items[position];
                if (singleChoice) {
                    // The selection is stored first, so a later positive-button press reports this
                    // row.
                    selectedIndex = position;
                    ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
                    // With no positive button, the tap is reported at once and the dialog closes
                    // only if the callback returns true. With a positive button, the report waits
                    // for onActionClick.
                    if (TextUtils.isEmpty(builder.positiveText)) {
                        if (builder.listCallbackSingleChoice.onSelection(MaterialDialog.this, view, position, text)) {
                            dismiss();
                        }
                    }
                } else if (builder.listCallback != null) {
                    // A plain list reports the tap and then closes; with no callback set, a tap
                    // just closes the dialog.
                    builder.listCallback.onSelection(MaterialDialog.this, view, position, text);
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
        if (singleChoice && selectedIndex >= 0) {
            // Scrolls so the preselected row is shown when the dialog opens.
            list.setSelection(selectedIndex);
        }
        return list;
    }

    /**
     * Text may be null or empty here; updateButtonBar decides visibility afterwards. Buttons use
     * the title typeface, so typeface(medium, …) styles both.
     */
    private TextView buildButton(Context context, CharSequence text, int color, final DialogAction action) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(64));
        button.setPadding(dp(8), dp(10), dp(8), dp(10));
        button.setAllCaps(true);
        if (builder.titleFont != null) {
            button.setTypeface(builder.titleFont, Typeface.BOLD);
        } else {
            button.setTypeface(Typeface.DEFAULT_BOLD);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClick(action);
            }
        });
        return button;
    }

    /**
     * For positive, onPositiveCallback runs first, then the single-choice callback when there is a
     * list. If that callback returns false, the method returns without dismissing, even though the
     * positive callback has already run. Negative calls only its callback and never touches the
     * list.
     */
    private void onActionClick(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (builder.onPositiveCallback != null) {
                builder.onPositiveCallback.onClick(this, action);
            }
            if (builder.listCallbackSingleChoice != null && listView != null) {
                // 单选列表在确定时回调，返回 false 时不关闭
                CharSequence text = selectedIndex >= 0 && selectedIndex < builder.items.length ? builder.items[selectedIndex] : null;
                View row = null;
                if (selectedIndex >= 0) {
                    // ListView children cover only the visible rows, so the index is shifted by
                    // the first visible position: selectedIndex 5 with first visible 3 gives child
                    // 2. For a row scrolled out of view, getChildAt returns null, so itemView can
                    // be null.
                    row = listView.getChildAt(selectedIndex - listView.getFirstVisiblePosition());
                }
                if (!builder.listCallbackSingleChoice.onSelection(this, row, selectedIndex, text)) {
                    return;
                }
            }
        } else if (builder.onNegativeCallback != null) {
            builder.onNegativeCallback.onClick(this, action);
        }
        dismiss();
    }

    private void updateButtonBar() {
        // Visibility is read from the button views' current text, so it reflects both the Builder
        // text and later setActionButton calls.
        positiveButton.setVisibility(TextUtils.isEmpty(positiveButton.getText()) ? View.GONE : View.VISIBLE);
        negativeButton.setVisibility(TextUtils.isEmpty(negativeButton.getText()) ? View.GONE : View.VISIBLE);
        boolean any = positiveButton.getVisibility() == View.VISIBLE || negativeButton.getVisibility() == View.VISIBLE;
        // Hiding the bar when both buttons are gone avoids an empty strip of padding at the
        // bottom.
        buttonBar.setVisibility(any ? View.VISIBLE : View.GONE);
    }

    private void updateProgressLabels() {
        // Label views exist only for a determinate bar, so this does nothing for a spinner or a
        // dialog without progress.
        if (progressLabel == null || progressBar == null) {
            return;
        }
        int max = progressBar.getMax();
        int progress = progressBar.getProgress();
        // Integer division truncates: progress 37 of 120 gives 3700 / 120 = 30, shown as "30%" and
        // "37/120". Max 0 gives 0%. The product is an int, so progress values up to 21474836 keep
        // it in range.
        int percent = max > 0 ? progress * 100 / max : 0;
        // Locale.US keeps ASCII digits whatever the device locale.
        progressLabel.setText(String.format(Locale.US, "%d%%", percent));
        progressMinMax.setText(String.format(Locale.US, "%d/%d", progress, max));
    }

    /**
     * 更新内容文字
     */
    public void setContent(CharSequence content) {
        contentView.setText(content);
        // In a progress dialog the view stays visible even for empty text, keeping the spinner row
        // laid out; otherwise empty text hides it.
        contentView.setVisibility(TextUtils.isEmpty(content) && builder.progressMax == Builder.NO_PROGRESS ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置某个按钮的文字，文字为空时隐藏该按钮
     */
    public void setActionButton(DialogAction which, CharSequence title) {
        // Any value other than POSITIVE selects the negative button.
        TextView button = which == DialogAction.POSITIVE ? positiveButton : negativeButton;
        button.setText(title);
        if (which == DialogAction.POSITIVE) {
            // Writing the text back matters to the list tap handler: clearing the positive text
            // makes single-choice taps report and close at once.
            builder.positiveText = title;
        } else {
            builder.negativeText = title;
        }
        updateButtonBar();
    }

    /**
     * 设置当前进度（仅对确定进度的对话框有效）
     */
    public void setProgress(int progress) {
        // Does nothing for a spinner or for a dialog built without progress.
        if (progressBar == null || builder.progressIndeterminate) {
            return;
        }
        // ProgressBar clamps the value to its range, and updateProgressLabels reads it back from
        // the bar, so the labels show the clamped value.
        progressBar.setProgress(progress);
        updateProgressLabels();
    }

    public int getMaxProgress() {
        // Returns -1 without a progress bar; for a spinner it is the bar's own default max, since
        // none is set.
        return progressBar != null ? progressBar.getMax() : -1;
    }

    public ProgressBar getProgressBar() {
        // Null when the dialog was built without progress.
        return progressBar;
    }

    /**
     * 进度百分比文字
     */
    public TextView getProgressLabel() {
        // Null unless the dialog has a determinate bar.
        return progressLabel;
    }

    public View getCustomView() {
        // Null without a custom layout; when wrapped, this is the inflated layout, not the
        // ScrollView around it.
        return customView;
    }

    /**
     * 对话框的根布局
     */
    public View getView() {
        return rootView;
    }

    /**
     * Called before the dialog is dismissed. The positive one runs even when a single-choice
     * callback then keeps the dialog open.
     */
    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    /**
     * Called before the dialog is dismissed.
     */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /**
     * From the positive-button path, which may be -1 and itemView and text may be null.
     */
    public interface ListCallbackSingleChoice {
        /**
         * @return true 时关闭对话框
         */
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /**
     * The constructor reads these fields once; afterwards only setActionButton rewrites
     * positiveText or negativeText.
     */
    public static class Builder {

        /**
         * Kept distinct from 0, which progress(true, …) stores for a spinner, so "no progress" can
         * be told apart from any progress setup.
         */
        static final int NO_PROGRESS = -2;

        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected int positiveColor;
        protected int negativeColor;
        protected int widgetColor;
        protected Typeface titleFont;
        protected Typeface contentFont;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected int customViewRes;
        protected boolean wrapInScrollView;
        protected boolean progressIndeterminate;
        protected int progressMax = NO_PROGRESS;
        protected CharSequence[] items;
        protected int selectedIndex = -1;
        protected ListCallback listCallback;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;

        /**
         * Colours default to the theme's colorAccent when it resolves to a plain colour int.
         * Otherwise, for example when the attribute is missing or points to a colour state list,
         * the fixed teal value is used.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
            int accent = 0xFF009688;
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                    && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                accent = value.data;
            }
            positiveColor = accent;
            negativeColor = accent;
            widgetColor = accent;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            // The int overloads load text from resources and pass it to the CharSequence setters.
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        /**
         * 进度条、单选按钮的颜色
         */
        public Builder widgetColor(int color) {
            this.widgetColor = color;
            return this;
        }

        /**
         * @param medium  标题和按钮字体
         * @param regular 内容和列表字体
         */
        public Builder typeface(Typeface medium, Typeface regular) {
            this.titleFont = medium;
            this.contentFont = regular;
            return this;
        }

        /**
         * Sets both flags, so call canceledOnTouchOutside afterwards to tell them apart, e.g.
         * cancelable(true) then canceledOnTouchOutside(false).
         */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // 0 means no custom layout.
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /**
         * @param indeterminate true 为转圈；false 为横向进度条，最大值为 max
         */
        public Builder progress(boolean indeterminate, int max) {
            this.progressIndeterminate = indeterminate;
            // For a spinner, max is ignored and 0 is stored, which still differs from NO_PROGRESS.
            this.progressMax = indeterminate ? 0 : max;
            return this;
        }

        public Builder items(int itemsRes) {
            // Items come from a string-array resource and replace any earlier items.
            this.items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            // The two list callbacks exclude each other; the last call wins. selectedIndex is left
            // as is but is used only in single-choice mode.
            this.listCallback = callback;
            this.listCallbackSingleChoice = null;
            return this;
        }

        /**
         * @param selectedIndex 初始选中项，-1 表示不选
         */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.listCallbackSingleChoice = callback;
            this.listCallback = null;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            // Views are built immediately, so later Builder calls do not affect this dialog.
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}

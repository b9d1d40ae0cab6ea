/*
 * A one-button dialog: the constructor inflates a layout and wires the button, and init fills the
 * views from a dictionary. A tap dismisses the dialog and, if an action was given, calls the
 * method of that name on the context through reflection. The static factories build and initialise
 * the dialog in one step.
 */
package com.belratix.base.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belratix.app.R;
import com.belratix.base.StormHashMap;
import com.belratix.base.util.S8LayoutInflater;

// A dialog with a header image, a message and one button, described by a dictionary
public class MessageDialogView extends DialogView {

    protected ImageView headerImageView;
    protected TextView descriptionLabel;
    protected Button mainButton;
    protected String action;

    public MessageDialogView(Context context) {
        // Uses the default layout.
        this(context, R.layout.message_dialog_view);
    }

    /**
     * Subclasses may pass another layout, but it must contain header_image, description_label and
     * main_button.
     */
    protected MessageDialogView(Context context, int layout) {
        super(context);
        S8LayoutInflater.getInflater(context).inflate(layout, this, true);
        headerImageView = (ImageView) findViewById(R.id.header_image);
        descriptionLabel = (TextView) findViewById(R.id.description_label);
        mainButton = (Button) findViewById(R.id.main_button);
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mainButtonClicked();
            }
        });
    }

    // keys: headerImage, description, buttonImage ("setTitle:OK" or "setTitleAndImage:FIGHT;image.png"),
    // action (a method "name:" of the activity, called with this view)
    public void init(StormHashMap info) {
        // A missing header image resolves to 0, which leaves the image view empty.
        headerImageView.setImageResource(ImageUtil.getResourceIdByName(info.getString("headerImage")));
        descriptionLabel.setText(info.getString("description"));
        String button = info.getString("buttonImage");
        if (button != null) {
            // The text after the first ':' is split on ';'. For example,
            // "setTitleAndImage:FIGHT;image.png" gives {"FIGHT","image.png"}. With no ':', indexOf
            // returns -1 and the whole string is used.
            String[] titleAndImage = button.substring(button.indexOf(':') + 1).split(";");
            mainButton.setText(titleAndImage[0]);
            if (titleAndImage.length > 1) {
                mainButton.setBackgroundResource(ImageUtil.getResourceIdByName(titleAndImage[1]));
            }
        }
        action = info.getString("action");
    }

    public void mainButtonClicked() {
        // The dialog is dismissed before the action runs, so the action can open another dialog.
        dismiss();
        if (action != null) {
            try {
                // For example, "attack:" looks up attack(View) on the context's class. getMethod
                // finds only public methods, and any failure is caught and logged.
                getContext().getClass().getMethod(action.replace(":", ""), View.class).invoke(getContext(), this);
            } catch (Exception e) {
                Log.e("Storm8", "MessageDialogView: can not perform " + action, e);
            }
        }
    }

    public static MessageDialogView getView(Context context, StormHashMap info) {
        MessageDialogView view = new MessageDialogView(context);
        view.init(info);
        return view;
    }

    /**
     * No buttonImage or action is given, so the button keeps its layout text and tapping it only
     * dismisses.
     */
    public static MessageDialogView getViewWithFailureMessage(Context context, String message) {
        StormHashMap info = new StormHashMap();
        info.put("headerImage", "header_failure.png");
        info.put("description", message);
        return getView(context, info);
    }
}

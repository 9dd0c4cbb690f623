package com.norlavio.sheroshayari;

import android.content.Context;

import java.util.ArrayList;

/**
 * The pages of DisplayMessage's flip view: one page a message.
 */
public class TravelAdapterFile extends ListAdapter {

    public TravelAdapterFile(Context mContext, ArrayList<String> messages) {
        super(mContext, messages, R.layout.message_page);
    }
}

/*
 * Static helpers that load a typeface from a bundled asset font and apply it to a TextView.
 * setFont and setHeaderFont look the view up by id in an Activity, so they need its content view
 * set first. The other two take the TextView directly, from any Context. Each call creates a new
 * Typeface from the asset.
 */
package com.norlavio.sheroshayari;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Utility {

    public static void  setFont(Activity mContext, int textViewId) {

        TextView tv = mContext.findViewById(textViewId);

        Typeface typeFace=Typeface.createFromAsset(mContext.getAssets(), "fonts/AGENCYR.TTF");

        tv.setTypeface(typeFace);
    }
    /**
     * Differs from setFont only in the asset file it loads; used for screen headers such as the
     * one in SubCategoryMessage.
     */
    public static void  setHeaderFont(Activity mContext, int textViewId) {

        TextView tv = mContext.findViewById(textViewId);

        Typeface typeFace=Typeface.createFromAsset(mContext.getAssets(), "fonts/AGENCYB.TTF");

        tv.setTypeface(typeFace);
    }
    public static void setListFont(Context mContext, TextView tv){
        Typeface typeFace=Typeface.createFromAsset(mContext.getAssets(), "fonts/AGENCYR.TTF");

        tv.setTypeface(typeFace);
    }

    public static void setdilogFont(Context mContext, TextView tv){
        Typeface typeFace=Typeface.createFromAsset(mContext.getAssets(), "fonts/AGENCYR.TTF");

        tv.setTypeface(typeFace);
    }

}

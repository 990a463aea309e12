/*
 * A View subclass with only the two usual framework constructors and no drawing or state of its
 * own.
 */
package com.garravo.position_cong;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Chargement extends View {
    public Chargement(Context context) {
        super(context);
    }
    public Chargement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

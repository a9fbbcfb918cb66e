/*
 * Holds four values that mean one of two things by constructor: an impression's type, creative
 * type, owner and media owner, or a root, a container, a label and a list of views.
 * createImpression is the checked way to build the first form.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import t6.wq1;
import t6.yq1;
import t6.zq1;

public final class Impression {
    public final Object creativeType;
    public final Object impressionType;
    public final Object mediaOwner;
    public final Object owner;

    public Impression(wq1 impressionType, yq1 creativeType, zq1 owner, zq1 mediaOwner) {
        this.impressionType = impressionType;
        this.creativeType = creativeType;
        this.owner = owner;
        this.mediaOwner = mediaOwner;
    }

    /**
     * Rejects owner NONE, and rejects DEFINED_BY_JAVASCRIPT for either type when owner is NATIVE;
     * for example, NATIVE with impressionType DEFINED_BY_JAVASCRIPT throws, while the same type
     * with any other non-NONE owner passes. mediaOwner is never checked.
     */
    public static Impression createImpression(wq1 impressionType, yq1 creativeType, zq1 owner, zq1 mediaOwner) {
        zq1 nativeOwner = zq1.NATIVE;
        if (owner != zq1.NONE) {
            if (impressionType == wq1.DEFINED_BY_JAVASCRIPT && owner == nativeOwner) {
                throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            }
            if (creativeType == yq1.DEFINED_BY_JAVASCRIPT && owner == nativeOwner) {
                throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            }
            return new Impression(impressionType, creativeType, owner, mediaOwner);
        }
        throw new IllegalArgumentException("Impression owner is none");
    }

    /**
     * Reuses the fields for views: owner gets root, mediaOwner the container, impressionType the
     * label, creativeType the list.
     */
    public Impression(LinearLayout root, LinearLayout container, TextView label, RecyclerView list) {
        this.owner = root;
        this.mediaOwner = container;
        this.impressionType = label;
        this.creativeType = list;
    }
}

// Stand-in for AndroidAutoSize (me.jessyan.autosize; not served by any registry): marker for
// activities that opt out of density adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

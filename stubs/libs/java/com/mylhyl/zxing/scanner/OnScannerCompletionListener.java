// Stand-in for the mylhyl zxing scanner (com.mylhyl.zxing.scanner; not served by any registry):
// receives a scan result; rawResult is null when no code was found.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}

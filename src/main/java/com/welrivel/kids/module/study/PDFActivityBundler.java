package com.welrivel.kids.module.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * <p>
 * Builder, to provide an easy api to bundle arguments
 * </p>
 * <p>
 * Parser, to provide an easy method to parse arguments
 * </p>
 */
public class PDFActivityBundler {

  /**
   * saveState implementation
   */
  public static Bundle saveState(PDFActivity object, Bundle bundle) {
    // Creates a bundle when none is given, so callers always get a non-null result.
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (object.pdfUrl != null) {
        // The saved-state key "pdfUrl" is not Keys.PDF_URL. Only restoreState reads this key.
        bundle.putString("pdfUrl", object.pdfUrl);
    }
    
    return bundle;
  }

  /**
   * restoreState implementation
   */
  public static void restoreState(PDFActivity object, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    // If the key is absent, the current field value is kept.
    if (bundle.containsKey("pdfUrl")) {
        object.pdfUrl = bundle.getString("pdfUrl");
    }
    
  }

  /**
   * Builder, to provide an easy api to bundle arguments
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Parser, to provide an easy method to parse arguments
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Parser, to provide an easy method to parse arguments
   */
  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle. Its accessors then return null or false.
    if (intent == null) {
        return new Parser(null);
    }
    // Uses the extras under Keys.PDF_URL, as written by Builder.bundle.
    return parse(intent.getExtras());
  }

  public static final String TAG = "PDFActivityBundler";

  /**
   * Arg Keys
   */
  public interface Keys {

    String PDF_URL = "pdf_url";
  }

  /**
   * Builder, to provide an easy api to bundle arguments
   */
  public static class Builder {

    private String pdfUrl;

    private Builder() {
    }

    /**
     * Set the field with the specific name
     */
    public Builder pdfUrl(String pdfUrl) {
      this.pdfUrl = pdfUrl;
      return this;
    }

    /**
     * Returns a Bundle with the given arguments
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null URL is left out, so hasPdfUrl is false on the receiving side.
      if (pdfUrl != null) {
          bundle.putString(Keys.PDF_URL, pdfUrl);
      }
      
      return bundle;
    }

    /**
     * Returns build intent with the given arguments.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, PDFActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    /**
     * Performs Activity.startActivity with the given arguments
     */
    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }

  /**
   * Parser, to provide an easy method to parse arguments
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }


    /**
     * return the field value
     */
    public String pdfUrl() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.PDF_URL);
    }

    /**
     * checks whether a field is available in the bundle or not
     */
    public boolean hasPdfUrl() {
      return !isNull() && bundle.containsKey(Keys.PDF_URL);
    }

    
    /**
     * sets fields to the activity from bundle
     */
    public void into(PDFActivity activity) {
      // Only overwrites the field when the key exists. A present key holding null still sets null.
      if (hasPdfUrl()) {
        activity.pdfUrl = pdfUrl();
      }
    }
  }
}

/*
 * Moves launch data and saved state between each activity or dialog fragment and its own helper
 * class. For each screen there is an inject overload that reads the target's intent or arguments,
 * a builder factory that presets the values a caller must supply, and saveState and restoreState
 * overloads that forward to the matching helper. The helpers do the parsing, building and state
 * handling. This class picks the helper by the static type of the argument and adds a null guard
 * before copying values in. An inject call reads its source at the moment it runs, so the intent
 * or arguments must already be in place.
 */
package in.workarounds.bundler;

import android.os.Bundle;

import com.welrivel.kids.module.login.LoginActivity;
import com.welrivel.kids.module.login.LoginActivityBundler;
import com.welrivel.kids.module.login.SplashActivity;
import com.welrivel.kids.module.login.SplashActivityBundler;
import com.welrivel.kids.module.main.BoardActivity;
import com.welrivel.kids.module.main.BoardActivityBundler;
import com.welrivel.kids.module.main.MainActivity;
import com.welrivel.kids.module.main.MainActivityBundler;
import com.welrivel.kids.module.main.SettingActivity;
import com.welrivel.kids.module.main.SettingActivityBundler;
import com.welrivel.kids.module.netdisk.NetDiskActivity;
import com.welrivel.kids.module.netdisk.NetDiskActivityBundler;
import com.welrivel.kids.module.netdisk.NetDiskAuthActivity;
import com.welrivel.kids.module.netdisk.NetDiskAuthActivityBundler;
import com.welrivel.kids.module.other.AccountListDialogFragment;
import com.welrivel.kids.module.other.AccountListDialogFragmentBundler;
import com.welrivel.kids.module.other.LoginProtocolDialogFragment;
import com.welrivel.kids.module.other.LoginProtocolDialogFragmentBundler;
import com.welrivel.kids.module.other.SimpleDialogFragment;
import com.welrivel.kids.module.other.SimpleDialogFragmentBundler;
import com.welrivel.kids.module.other.ThreeBtnDialogFragment;
import com.welrivel.kids.module.other.ThreeBtnDialogFragmentBundler;
import com.welrivel.kids.module.other.UpdateDialogFragment;
import com.welrivel.kids.module.other.UpdateDialogFragmentBundler;
import com.welrivel.kids.module.other.WebActivity;
import com.welrivel.kids.module.other.WebActivityBundler;
import com.welrivel.kids.module.study.AddWordDialogFragment;
import com.welrivel.kids.module.study.AddWordDialogFragmentBundler;
import com.welrivel.kids.module.study.CardActivity;
import com.welrivel.kids.module.study.CardActivityBundler;
import com.welrivel.kids.module.study.PDFActivity;
import com.welrivel.kids.module.study.PDFActivityBundler;
import com.welrivel.kids.module.study.ReadActivity;
import com.welrivel.kids.module.study.ReadActivityBundler;
import com.welrivel.kids.module.study.ReadListActivity;
import com.welrivel.kids.module.study.ReadListActivityBundler;
import com.welrivel.kids.module.study.SelectImageDialogFragment;
import com.welrivel.kids.module.study.SelectImageDialogFragmentBundler;
import com.welrivel.kids.module.study.StudyActivity;
import com.welrivel.kids.module.study.StudyActivityBundler;
import com.welrivel.kids.module.study.TranslateDialogFragment;
import com.welrivel.kids.module.study.TranslateDialogFragmentBundler;
import com.welrivel.kids.net.model.FlashCard;
import com.welrivel.kids.net.model.LatestVersion;

/**
 * This class has all the binders
 */
public class Bundler {

    /**
     * Fills a SelectImageDialogFragment from getArguments() rather than an intent, since a
     * fragment carries its launch data there. Call it only after the arguments have been attached:
     * the bundle is read when this method runs, and later changes are not seen.
     */
    public static void inject(SelectImageDialogFragment target) {
        // The helper's parse step wraps the bundle in a Parser. How it treats a missing bundle is
        // left to the helper, and the check below decides whether anything is copied.
        SelectImageDialogFragmentBundler.Parser parser = SelectImageDialogFragmentBundler.parse(target.getArguments());
        // When the parser reports null, into() is skipped and the target's fields keep the values
        // they already held, so a screen opened without launch data keeps its defaults instead of
        // being overwritten.
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Starts a builder with the three values this dialog expects, and returns it so further
     * setters can be chained. Example: selectImageDialogFragment("apple", 12, false) returns a
     * builder holding word "apple", wordId 12 and isReset false.
     */
    public static SelectImageDialogFragmentBundler.Builder selectImageDialogFragment(String word, int wordId, boolean isReset) {
        return SelectImageDialogFragmentBundler.build()
                                               .word(word)
                                               .wordId(wordId)
                                               .isReset(isReset);
    }

    /**
     * Returns whatever Bundle the helper gives back after writing the target's state into state.
     * Use the returned value, since this method does not promise it is the same object that was
     * passed in.
     */
    public static Bundle saveState(SelectImageDialogFragment target, Bundle state) {
        return SelectImageDialogFragmentBundler.saveState(target, state);
    }

    /**
     * Hands the saved bundle to the helper, which writes values back into the target. Unlike
     * inject there is no null guard here, so handling a null savedInstanceState on a first launch
     * rests with the helper.
     */
    public static void restoreState(SelectImageDialogFragment target, Bundle savedInstanceState) {
        SelectImageDialogFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Activities take their launch data from getIntent(), so every activity overload parses the
     * intent while every dialog fragment overload parses getArguments(). The source is fixed per
     * overload by the target's type.
     */
    public static void inject(PDFActivity target) {
        // The intent is read as it stands now, so extras must be present on it before this call
        // for the parser to see them.
        PDFActivityBundler.Parser parser = PDFActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Sets the single pdfUrl value on a fresh builder from build() and returns that builder for
     * further chaining.
     */
    public static PDFActivityBundler.Builder pDFActivity(String pdfUrl) {
        return PDFActivityBundler.build()
                                 .pdfUrl(pdfUrl);
    }

    /**
     * Overloads are chosen at compile time by the declared type of target. A PDFActivity held in a
     * variable of a wider type would not select this method and would not compile without a cast.
     */
    public static Bundle saveState(PDFActivity target, Bundle state) {
        return PDFActivityBundler.saveState(target, state);
    }

    public static void restoreState(PDFActivity target, Bundle savedInstanceState) {
        PDFActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Same guarded copy as the other activity overloads: parse the intent, then copy only when the
     * parser does not report null.
     */
    public static void inject(LoginActivity target) {
        LoginActivityBundler.Parser parser = LoginActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes no arguments and returns a bare builder, so nothing is preset for LoginActivity; any
     * values must be set on the returned builder by the caller.
     */
    public static LoginActivityBundler.Builder loginActivity() {
        return LoginActivityBundler.build();
    }

    public static Bundle saveState(LoginActivity target, Bundle state) {
        return LoginActivityBundler.saveState(target, state);
    }

    public static void restoreState(LoginActivity target, Bundle savedInstanceState) {
        LoginActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Reads the intent current at call time. If the activity later gets a new intent through
     * setIntent, inject must run again to pick up those values.
     */
    public static void inject(SplashActivity target) {
        SplashActivityBundler.Parser parser = SplashActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Like loginActivity(), a bare builder with no preset values.
     */
    public static SplashActivityBundler.Builder splashActivity() {
        return SplashActivityBundler.build();
    }

    public static Bundle saveState(SplashActivity target, Bundle state) {
        return SplashActivityBundler.saveState(target, state);
    }

    public static void restoreState(SplashActivity target, Bundle savedInstanceState) {
        SplashActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Same intent-based guarded copy, applied to NetDiskActivity.
     */
    public static void inject(NetDiskActivity target) {
        NetDiskActivityBundler.Parser parser = NetDiskActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values, so the caller adds anything needed on the returned builder.
     */
    public static NetDiskActivityBundler.Builder netDiskActivity() {
        return NetDiskActivityBundler.build();
    }

    public static Bundle saveState(NetDiskActivity target, Bundle state) {
        return NetDiskActivityBundler.saveState(target, state);
    }

    public static void restoreState(NetDiskActivity target, Bundle savedInstanceState) {
        NetDiskActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Copies title and url style fields from the intent only when the parser does not report null.
     */
    public static void inject(WebActivity target) {
        WebActivityBundler.Parser parser = WebActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Sets title and then url on a fresh builder. Example: webActivity("Help", u) returns a
     * builder holding title "Help" and url u, with no check here that either is non-null.
     */
    public static WebActivityBundler.Builder webActivity(String title, String url) {
        return WebActivityBundler.build()
                                 .title(title)
                                 .url(url);
    }

    public static Bundle saveState(WebActivity target, Bundle state) {
        return WebActivityBundler.saveState(target, state);
    }

    public static void restoreState(WebActivity target, Bundle savedInstanceState) {
        WebActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Intent-based guarded copy for BoardActivity, same shape as the other activity overloads.
     */
    public static void inject(BoardActivity target) {
        BoardActivityBundler.Parser parser = BoardActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static BoardActivityBundler.Builder boardActivity() {
        return BoardActivityBundler.build();
    }

    public static Bundle saveState(BoardActivity target, Bundle state) {
        return BoardActivityBundler.saveState(target, state);
    }

    public static void restoreState(BoardActivity target, Bundle savedInstanceState) {
        BoardActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Dialog fragments read from getArguments(), so inject must follow the point where the
     * arguments bundle was set on the fragment.
     */
    public static void inject(SimpleDialogFragment target) {
        SimpleDialogFragmentBundler.Parser parser = SimpleDialogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Passes the content string through unchanged; a null content goes to the builder as is.
     */
    public static SimpleDialogFragmentBundler.Builder simpleDialogFragment(String content) {
        return SimpleDialogFragmentBundler.build()
                                          .content(content);
    }

    public static Bundle saveState(SimpleDialogFragment target, Bundle state) {
        return SimpleDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SimpleDialogFragment target, Bundle savedInstanceState) {
        SimpleDialogFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Intent-based guarded copy for SettingActivity.
     */
    public static void inject(SettingActivity target) {
        SettingActivityBundler.Parser parser = SettingActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SettingActivityBundler.Builder settingActivity() {
        return SettingActivityBundler.build();
    }

    public static Bundle saveState(SettingActivity target, Bundle state) {
        return SettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(SettingActivity target, Bundle savedInstanceState) {
        SettingActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Intent-based guarded copy for MainActivity. An empty or null-reporting parse leaves its
     * fields untouched.
     */
    public static void inject(MainActivity target) {
        MainActivityBundler.Parser parser = MainActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static MainActivityBundler.Builder mainActivity() {
        return MainActivityBundler.build();
    }

    public static Bundle saveState(MainActivity target, Bundle state) {
        return MainActivityBundler.saveState(target, state);
    }

    public static void restoreState(MainActivity target, Bundle savedInstanceState) {
        MainActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Reads from getArguments() like the other dialog fragment overloads and copies only when the
     * parser does not report null.
     */
    public static void inject(AccountListDialogFragment target) {
        AccountListDialogFragmentBundler.Parser parser = AccountListDialogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Passes both int values through unchanged, setting x and then y. Example:
     * accountListDialogFragment(40, 120) returns a builder holding x 40 and y 120.
     */
    public static AccountListDialogFragmentBundler.Builder accountListDialogFragment(int x, int y) {
        return AccountListDialogFragmentBundler.build()
                                               .x(x)
                                               .y(y);
    }

    public static Bundle saveState(AccountListDialogFragment target, Bundle state) {
        return AccountListDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AccountListDialogFragment target, Bundle savedInstanceState) {
        AccountListDialogFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Intent-based guarded copy for NetDiskAuthActivity.
     */
    public static void inject(NetDiskAuthActivity target) {
        NetDiskAuthActivityBundler.Parser parser = NetDiskAuthActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NetDiskAuthActivityBundler.Builder netDiskAuthActivity() {
        return NetDiskAuthActivityBundler.build();
    }

    public static Bundle saveState(NetDiskAuthActivity target, Bundle state) {
        return NetDiskAuthActivityBundler.saveState(target, state);
    }

    public static void restoreState(NetDiskAuthActivity target, Bundle savedInstanceState) {
        NetDiskAuthActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Intent-based guarded copy for CardActivity; its factory below presets nothing.
     */
    public static void inject(CardActivity target) {
        CardActivityBundler.Parser parser = CardActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static CardActivityBundler.Builder cardActivity() {
        return CardActivityBundler.build();
    }

    public static Bundle saveState(CardActivity target, Bundle state) {
        return CardActivityBundler.saveState(target, state);
    }

    public static void restoreState(CardActivity target, Bundle savedInstanceState) {
        CardActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Intent-based guarded copy for ReadListActivity.
     */
    public static void inject(ReadListActivity target) {
        ReadListActivityBundler.Parser parser = ReadListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ReadListActivityBundler.Builder readListActivity() {
        return ReadListActivityBundler.build();
    }

    public static Bundle saveState(ReadListActivity target, Bundle state) {
        return ReadListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ReadListActivity target, Bundle savedInstanceState) {
        ReadListActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Intent-based guarded copy for StudyActivity, whose builder carries a flag and a title.
     */
    public static void inject(StudyActivity target) {
        StudyActivityBundler.Parser parser = StudyActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Sets isVideo and then defaultTitle. Example: studyActivity(true, "Words") returns a builder
     * holding isVideo true and defaultTitle "Words".
     */
    public static StudyActivityBundler.Builder studyActivity(boolean isVideo, String defaultTitle) {
        return StudyActivityBundler.build()
                                   .isVideo(isVideo)
                                   .defaultTitle(defaultTitle);
    }

    public static Bundle saveState(StudyActivity target, Bundle state) {
        return StudyActivityBundler.saveState(target, state);
    }

    public static void restoreState(StudyActivity target, Bundle savedInstanceState) {
        StudyActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Arguments-based guarded copy for TranslateDialogFragment.
     */
    public static void inject(TranslateDialogFragment target) {
        TranslateDialogFragmentBundler.Parser parser = TranslateDialogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Hands the FlashCard object to the builder as given; a null card is passed on with no check
     * here.
     */
    public static TranslateDialogFragmentBundler.Builder translateDialogFragment(FlashCard flashCard) {
        return TranslateDialogFragmentBundler.build()
                                             .flashCard(flashCard);
    }

    public static Bundle saveState(TranslateDialogFragment target, Bundle state) {
        return TranslateDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TranslateDialogFragment target, Bundle savedInstanceState) {
        TranslateDialogFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Arguments-based guarded copy for LoginProtocolDialogFragment.
     */
    public static void inject(LoginProtocolDialogFragment target) {
        LoginProtocolDialogFragmentBundler.Parser parser = LoginProtocolDialogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static LoginProtocolDialogFragmentBundler.Builder loginProtocolDialogFragment() {
        return LoginProtocolDialogFragmentBundler.build();
    }

    public static Bundle saveState(LoginProtocolDialogFragment target, Bundle state) {
        return LoginProtocolDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(LoginProtocolDialogFragment target, Bundle savedInstanceState) {
        LoginProtocolDialogFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Arguments-based guarded copy for AddWordDialogFragment; its factory below presets nothing.
     */
    public static void inject(AddWordDialogFragment target) {
        AddWordDialogFragmentBundler.Parser parser = AddWordDialogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Bare builder, so every value for this dialog is optional from this entry point.
     */
    public static AddWordDialogFragmentBundler.Builder addWordDialogFragment() {
        return AddWordDialogFragmentBundler.build();
    }

    public static Bundle saveState(AddWordDialogFragment target, Bundle state) {
        return AddWordDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AddWordDialogFragment target, Bundle savedInstanceState) {
        AddWordDialogFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Arguments-based guarded copy for ThreeBtnDialogFragment.
     */
    public static void inject(ThreeBtnDialogFragment target) {
        ThreeBtnDialogFragmentBundler.Parser parser = ThreeBtnDialogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Same single content parameter as simpleDialogFragment, but returns this dialog's own builder
     * type, so the two are not interchangeable.
     */
    public static ThreeBtnDialogFragmentBundler.Builder threeBtnDialogFragment(String content) {
        return ThreeBtnDialogFragmentBundler.build()
                                            .content(content);
    }

    public static Bundle saveState(ThreeBtnDialogFragment target, Bundle state) {
        return ThreeBtnDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ThreeBtnDialogFragment target, Bundle savedInstanceState) {
        ThreeBtnDialogFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Arguments-based guarded copy for UpdateDialogFragment.
     */
    public static void inject(UpdateDialogFragment target) {
        UpdateDialogFragmentBundler.Parser parser = UpdateDialogFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Hands the LatestVersion object to the builder as given, with no null check here.
     */
    public static UpdateDialogFragmentBundler.Builder updateDialogFragment(LatestVersion latestVersion) {
        return UpdateDialogFragmentBundler.build()
                                          .latestVersion(latestVersion);
    }

    /**
     * Forwards to this dialog's helper; as with every saveState overload, keep the returned
     * Bundle.
     */
    public static Bundle saveState(UpdateDialogFragment target, Bundle state) {
        return UpdateDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(UpdateDialogFragment target, Bundle savedInstanceState) {
        UpdateDialogFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Intent-based guarded copy for ReadActivity, the last activity handled here.
     */
    public static void inject(ReadActivity target) {
        ReadActivityBundler.Parser parser = ReadActivityBundler.parse(target.getIntent());
        if(!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ReadActivityBundler.Builder readActivity() {
        return ReadActivityBundler.build();
    }

    public static Bundle saveState(ReadActivity target, Bundle state) {
        return ReadActivityBundler.saveState(target, state);
    }

    /**
     * Forwards without a guard, so restoring ReadActivity from a null bundle depends on the
     * helper's handling.
     */
    public static void restoreState(ReadActivity target, Bundle savedInstanceState) {
        ReadActivityBundler.restoreState(target, savedInstanceState);
    }
}

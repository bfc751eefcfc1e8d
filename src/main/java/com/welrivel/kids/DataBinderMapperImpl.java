/*
 * Maps Android layout resource ids and root-view tag strings to the binding classes that wrap each
 * of 37 layouts, so the data binding library can turn an inflated view into its typed binding. A
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to
 * 37. A switch on that number then checks the root view's tag against one expected string before
 * constructing the matching binding. The reverse direction, from a tag string to a resource id,
 * goes through InnerLayoutIdLookup, and InnerBrLookup turns binding variable ids into names. The
 * two tables and the switch must list the same layouts with identical tag strings, and all static
 * tables are filled once during class initialization and only read afterwards.
 */
package com.welrivel.kids;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.welrivel.kids.databinding.ActivityBoardBindingImpl;
import com.welrivel.kids.databinding.ActivityCardBindingImpl;
import com.welrivel.kids.databinding.ActivityLoginBindingImpl;
import com.welrivel.kids.databinding.ActivityMainBindingImpl;
import com.welrivel.kids.databinding.ActivityNetDiskAuthBindingImpl;
import com.welrivel.kids.databinding.ActivityNetDiskBindingImpl;
import com.welrivel.kids.databinding.ActivityPdfBindingImpl;
import com.welrivel.kids.databinding.ActivityReadBindingImpl;
import com.welrivel.kids.databinding.ActivityReadListBindingImpl;
import com.welrivel.kids.databinding.ActivitySettingBindingImpl;
import com.welrivel.kids.databinding.ActivitySplashBindingImpl;
import com.welrivel.kids.databinding.ActivityStudyBindingImpl;
import com.welrivel.kids.databinding.ActivityWebBindingImpl;
import com.welrivel.kids.databinding.DialogFragmentAccountListBindingImpl;
import com.welrivel.kids.databinding.DialogFragmentAddWordBindingImpl;
import com.welrivel.kids.databinding.DialogFragmentLoginProtocolBindingImpl;
import com.welrivel.kids.databinding.DialogFragmentSelectImageBindingImpl;
import com.welrivel.kids.databinding.DialogFragmentSimpleBindingImpl;
import com.welrivel.kids.databinding.DialogFragmentThreeBtnBindingImpl;
import com.welrivel.kids.databinding.DialogFragmentTranslateBindingImpl;
import com.welrivel.kids.databinding.ItemAccountBindingImpl;
import com.welrivel.kids.databinding.ItemAddWordImageBindingImpl;
import com.welrivel.kids.databinding.ItemBaiduWangpanFileBindingImpl;
import com.welrivel.kids.databinding.ItemBoardBindingImpl;
import com.welrivel.kids.databinding.ItemBoardMeBindingImpl;
import com.welrivel.kids.databinding.ItemPdfPreviewBindingImpl;
import com.welrivel.kids.databinding.ItemReadListBindingImpl;
import com.welrivel.kids.databinding.ItemReadPreviewBindingImpl;
import com.welrivel.kids.databinding.ItemSettingBindingImpl;
import com.welrivel.kids.databinding.ItemStudyFileBindingImpl;
import com.welrivel.kids.databinding.LayoutCardTitleBarBindingImpl;
import com.welrivel.kids.databinding.LayoutCommonTitleBarBindingImpl;
import com.welrivel.kids.databinding.LayoutMiddleLoadingBindingImpl;
import com.welrivel.kids.databinding.LayoutMiddleToastBindingImpl;
import com.welrivel.kids.databinding.LayoutStudyPlayerBindingImpl;
import com.welrivel.kids.databinding.LayoutStudyTitleBar2BindingImpl;
import com.welrivel.kids.databinding.LayoutStudyTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so separate instances behave
 * identically. Supporting another layout means adding a constant with the next unused positive
 * number, a put in INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the single-view getDataBinder, and
 * the same tag string in InnerLayoutIdLookup.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and are all distinct. The value 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats only values above 0
   * as hits. Reusing a number would send two layouts into the same switch case and reject one of
   * them.
   */
  private static final int LAYOUT_ACTIVITYBOARD = 1;

  private static final int LAYOUT_ACTIVITYCARD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNETDISK = 5;

  private static final int LAYOUT_ACTIVITYNETDISKAUTH = 6;

  private static final int LAYOUT_ACTIVITYPDF = 7;

  private static final int LAYOUT_ACTIVITYREAD = 8;

  private static final int LAYOUT_ACTIVITYREADLIST = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYSTUDY = 12;

  private static final int LAYOUT_ACTIVITYWEB = 13;

  private static final int LAYOUT_DIALOGFRAGMENTACCOUNTLIST = 14;

  private static final int LAYOUT_DIALOGFRAGMENTADDWORD = 15;

  private static final int LAYOUT_DIALOGFRAGMENTLOGINPROTOCOL = 16;

  private static final int LAYOUT_DIALOGFRAGMENTSELECTIMAGE = 17;

  private static final int LAYOUT_DIALOGFRAGMENTSIMPLE = 18;

  private static final int LAYOUT_DIALOGFRAGMENTTHREEBTN = 19;

  private static final int LAYOUT_DIALOGFRAGMENTTRANSLATE = 20;

  private static final int LAYOUT_ITEMACCOUNT = 21;

  private static final int LAYOUT_ITEMADDWORDIMAGE = 22;

  private static final int LAYOUT_ITEMBAIDUWANGPANFILE = 23;

  private static final int LAYOUT_ITEMBOARD = 24;

  private static final int LAYOUT_ITEMBOARDME = 25;

  private static final int LAYOUT_ITEMPDFPREVIEW = 26;

  private static final int LAYOUT_ITEMREADLIST = 27;

  private static final int LAYOUT_ITEMREADPREVIEW = 28;

  private static final int LAYOUT_ITEMSETTING = 29;

  private static final int LAYOUT_ITEMSTUDYFILE = 30;

  private static final int LAYOUT_LAYOUTCARDTITLEBAR = 31;

  private static final int LAYOUT_LAYOUTCOMMONTITLEBAR = 32;

  private static final int LAYOUT_LAYOUTMIDDLELOADING = 33;

  private static final int LAYOUT_LAYOUTMIDDLETOAST = 34;

  private static final int LAYOUT_LAYOUTSTUDYPLAYER = 35;

  private static final int LAYOUT_LAYOUTSTUDYTITLEBAR = 36;

  private static final int LAYOUT_LAYOUTSTUDYTITLEBAR2 = 37;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the capacity of 37
   * matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs a layout resource with its constant. A resource left out here is never bound,
    // because getDataBinder returns null before it reaches the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_board, LAYOUT_ACTIVITYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card, LAYOUT_ACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_disk, LAYOUT_ACTIVITYNETDISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_disk_auth, LAYOUT_ACTIVITYNETDISKAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_list, LAYOUT_ACTIVITYREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study, LAYOUT_ACTIVITYSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_account_list, LAYOUT_DIALOGFRAGMENTACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_add_word, LAYOUT_DIALOGFRAGMENTADDWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_login_protocol, LAYOUT_DIALOGFRAGMENTLOGINPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_image, LAYOUT_DIALOGFRAGMENTSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_simple, LAYOUT_DIALOGFRAGMENTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_three_btn, LAYOUT_DIALOGFRAGMENTTHREEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_translate, LAYOUT_DIALOGFRAGMENTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_word_image, LAYOUT_ITEMADDWORDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baidu_wangpan_file, LAYOUT_ITEMBAIDUWANGPANFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_board, LAYOUT_ITEMBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_board_me, LAYOUT_ITEMBOARDME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_preview, LAYOUT_ITEMPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_list, LAYOUT_ITEMREADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_preview, LAYOUT_ITEMREADPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_file, LAYOUT_ITEMSTUDYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_title_bar, LAYOUT_LAYOUTCARDTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_title_bar, LAYOUT_LAYOUTCOMMONTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_middle_loading, LAYOUT_LAYOUTMIDDLELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_middle_toast, LAYOUT_LAYOUTMIDDLETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_player, LAYOUT_LAYOUTSTUDYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_title_bar, LAYOUT_LAYOUTSTUDYTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_title_bar2, LAYOUT_LAYOUTSTUDYTITLEBAR2);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * the table, and throws when the layout is known but the view's tag is null or differs from the
   * expected string. Otherwise it returns a new binding built from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_pdf yields 7 (LAYOUT_ACTIVITYPDF). An unlisted id yields 0
    // and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout with an untagged view returns
      // null rather than throwing.
      final Object tag = view.getTag();
      // A missing tag raises RuntimeException, while a wrong tag raises IllegalArgumentException
      // below, so the two failures can be told apart by exception type.
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Every case compares the tag with String.equals, which is exact and case-sensitive. For
      // layout 7, a tag that differs only in its suffix, such as layout/activity_pdf_1, is
      // rejected with IllegalArgumentException. Each case either returns or throws, so no case
      // falls through to the next.
      switch(localizedLayoutId) {
        // Worked case: layoutId R.layout.activity_board gives local 1. The view must carry the tag
        // layout/activity_board_0, and the result is an ActivityBoardBindingImpl over that view.
        case  LAYOUT_ACTIVITYBOARD: {
          if ("layout/activity_board_0".equals(tag)) {
            return new ActivityBoardBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, so any tag object is shown via its toString.
          throw new IllegalArgumentException("The tag for activity_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARD: {
          if ("layout/activity_card_0".equals(tag)) {
            return new ActivityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETDISK: {
          if ("layout/activity_net_disk_0".equals(tag)) {
            return new ActivityNetDiskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_disk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETDISKAUTH: {
          if ("layout/activity_net_disk_auth_0".equals(tag)) {
            return new ActivityNetDiskAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_disk_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREAD: {
          if ("layout/activity_read_0".equals(tag)) {
            return new ActivityReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADLIST: {
          if ("layout/activity_read_list_0".equals(tag)) {
            return new ActivityReadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDY: {
          if ("layout/activity_study_0".equals(tag)) {
            return new ActivityStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same check as activity layouts. Cases differ only in their
        // tag string and the binding class they construct.
        case  LAYOUT_DIALOGFRAGMENTACCOUNTLIST: {
          if ("layout/dialog_fragment_account_list_0".equals(tag)) {
            return new DialogFragmentAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTADDWORD: {
          if ("layout/dialog_fragment_add_word_0".equals(tag)) {
            return new DialogFragmentAddWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_add_word is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTLOGINPROTOCOL: {
          if ("layout/dialog_fragment_login_protocol_0".equals(tag)) {
            return new DialogFragmentLoginProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_login_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSELECTIMAGE: {
          if ("layout/dialog_fragment_select_image_0".equals(tag)) {
            return new DialogFragmentSelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSIMPLE: {
          if ("layout/dialog_fragment_simple_0".equals(tag)) {
            return new DialogFragmentSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTHREEBTN: {
          if ("layout/dialog_fragment_three_btn_0".equals(tag)) {
            return new DialogFragmentThreeBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_three_btn is invalid. Received: " + tag);
        }
        // The tag strings in these cases must stay identical to the keys in InnerLayoutIdLookup,
        // so that a tag resolved by getLayoutId and the string checked here agree.
        case  LAYOUT_DIALOGFRAGMENTTRANSLATE: {
          if ("layout/dialog_fragment_translate_0".equals(tag)) {
            return new DialogFragmentTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNT: {
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDWORDIMAGE: {
          if ("layout/item_add_word_image_0".equals(tag)) {
            return new ItemAddWordImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_word_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBAIDUWANGPANFILE: {
          if ("layout/item_baidu_wangpan_file_0".equals(tag)) {
            return new ItemBaiduWangpanFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_baidu_wangpan_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOARD: {
          if ("layout/item_board_0".equals(tag)) {
            return new ItemBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOARDME: {
          if ("layout/item_board_me_0".equals(tag)) {
            return new ItemBoardMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_board_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDFPREVIEW: {
          if ("layout/item_pdf_preview_0".equals(tag)) {
            return new ItemPdfPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdf_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADLIST: {
          if ("layout/item_read_list_0".equals(tag)) {
            return new ItemReadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADPREVIEW: {
          if ("layout/item_read_preview_0".equals(tag)) {
            return new ItemReadPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYFILE: {
          if ("layout/item_study_file_0".equals(tag)) {
            return new ItemStudyFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_file is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDTITLEBAR: {
          if ("layout/layout_card_title_bar_0".equals(tag)) {
            return new LayoutCardTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTITLEBAR: {
          if ("layout/layout_common_title_bar_0".equals(tag)) {
            return new LayoutCommonTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIDDLELOADING: {
          if ("layout/layout_middle_loading_0".equals(tag)) {
            return new LayoutMiddleLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_middle_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIDDLETOAST: {
          if ("layout/layout_middle_toast_0".equals(tag)) {
            return new LayoutMiddleToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_middle_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUDYPLAYER: {
          if ("layout/layout_study_player_0".equals(tag)) {
            return new LayoutStudyPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUDYTITLEBAR: {
          if ("layout/layout_study_title_bar_0".equals(tag)) {
            return new LayoutStudyTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_title_bar is invalid. Received: " + tag);
        }
        // The 2 is part of the layout name, so the expected tag ends in title_bar2_0, not
        // title_bar_0. The two study title bar layouts are separate cases with separate binding
        // classes.
        case  LAYOUT_LAYOUTSTUDYTITLEBAR2: {
          if ("layout/layout_study_title_bar2_0".equals(tag)) {
            return new LayoutStudyTitleBar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_title_bar2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP is one
    // of the 37 constants, and each of those has a case that returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. It returns null for a null or
   * empty array and for an unknown layout. For a known layout it throws if the first view has no
   * tag, and otherwise still returns null, since no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come first, because views[0] below would throw NullPointerException on a
    // null array and ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload; an unknown layout returns null without any
    // tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id. It returns 0 when the
   * tag is null or not listed, and 0 is never a valid Android resource id, so 0 reliably means not
   * found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids touching InnerLayoutIdLookup, so its table is not built
    // for this call. A HashMap lookup of null would have produced 0 as well.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup triggers its class initialization, so the 37-entry map
    // is built on the first non-null call and reused after that. Java runs that initializer once,
    // even when first calls arrive concurrently.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing; unboxing a missing entry directly would throw
    // NullPointerException. Example: layout/item_setting_0 gives R.layout.item_setting, while
    // layout/item_setting_1 gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is known and maps to _all; any other id
   * returns null, which is what SparseArray.get returns for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a freshly constructed baseAdapters
   * DataBinderMapperImpl, the only dependency this mapper declares. Neither the list nor that
   * mapper is cached, so a caller that wants a single instance must keep the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class shares its simple name with this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for variable id names. As a nested static class, its table is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the single entry, named _all. With no other entries, any nonzero id passed to
      // convertBrIdToString finds nothing and yields null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table read by getLayoutId. Each key is the exact tag string
   * that the matching switch case in getDataBinder accepts. Each value is the R.layout id whose
   * local number leads to that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 37 is only an initial sizing; the map grows if more entries are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Keys follow the pattern layout/ plus the layout resource name plus _0. A key that drifts
      // from the string in getDataBinder would let getLayoutId resolve a tag that getDataBinder
      // then rejects.
      sKeys.put("layout/activity_board_0", com.welrivel.kids.R.layout.activity_board);
      sKeys.put("layout/activity_card_0", com.welrivel.kids.R.layout.activity_card);
      sKeys.put("layout/activity_login_0", com.welrivel.kids.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.welrivel.kids.R.layout.activity_main);
      sKeys.put("layout/activity_net_disk_0", com.welrivel.kids.R.layout.activity_net_disk);
      sKeys.put("layout/activity_net_disk_auth_0", com.welrivel.kids.R.layout.activity_net_disk_auth);
      sKeys.put("layout/activity_pdf_0", com.welrivel.kids.R.layout.activity_pdf);
      sKeys.put("layout/activity_read_0", com.welrivel.kids.R.layout.activity_read);
      sKeys.put("layout/activity_read_list_0", com.welrivel.kids.R.layout.activity_read_list);
      sKeys.put("layout/activity_setting_0", com.welrivel.kids.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.welrivel.kids.R.layout.activity_splash);
      sKeys.put("layout/activity_study_0", com.welrivel.kids.R.layout.activity_study);
      sKeys.put("layout/activity_web_0", com.welrivel.kids.R.layout.activity_web);
      sKeys.put("layout/dialog_fragment_account_list_0", com.welrivel.kids.R.layout.dialog_fragment_account_list);
      sKeys.put("layout/dialog_fragment_add_word_0", com.welrivel.kids.R.layout.dialog_fragment_add_word);
      sKeys.put("layout/dialog_fragment_login_protocol_0", com.welrivel.kids.R.layout.dialog_fragment_login_protocol);
      sKeys.put("layout/dialog_fragment_select_image_0", com.welrivel.kids.R.layout.dialog_fragment_select_image);
      sKeys.put("layout/dialog_fragment_simple_0", com.welrivel.kids.R.layout.dialog_fragment_simple);
      sKeys.put("layout/dialog_fragment_three_btn_0", com.welrivel.kids.R.layout.dialog_fragment_three_btn);
      sKeys.put("layout/dialog_fragment_translate_0", com.welrivel.kids.R.layout.dialog_fragment_translate);
      sKeys.put("layout/item_account_0", com.welrivel.kids.R.layout.item_account);
      sKeys.put("layout/item_add_word_image_0", com.welrivel.kids.R.layout.item_add_word_image);
      sKeys.put("layout/item_baidu_wangpan_file_0", com.welrivel.kids.R.layout.item_baidu_wangpan_file);
      sKeys.put("layout/item_board_0", com.welrivel.kids.R.layout.item_board);
      sKeys.put("layout/item_board_me_0", com.welrivel.kids.R.layout.item_board_me);
      sKeys.put("layout/item_pdf_preview_0", com.welrivel.kids.R.layout.item_pdf_preview);
      sKeys.put("layout/item_read_list_0", com.welrivel.kids.R.layout.item_read_list);
      sKeys.put("layout/item_read_preview_0", com.welrivel.kids.R.layout.item_read_preview);
      sKeys.put("layout/item_setting_0", com.welrivel.kids.R.layout.item_setting);
      sKeys.put("layout/item_study_file_0", com.welrivel.kids.R.layout.item_study_file);
      sKeys.put("layout/layout_card_title_bar_0", com.welrivel.kids.R.layout.layout_card_title_bar);
      sKeys.put("layout/layout_common_title_bar_0", com.welrivel.kids.R.layout.layout_common_title_bar);
      sKeys.put("layout/layout_middle_loading_0", com.welrivel.kids.R.layout.layout_middle_loading);
      sKeys.put("layout/layout_middle_toast_0", com.welrivel.kids.R.layout.layout_middle_toast);
      sKeys.put("layout/layout_study_player_0", com.welrivel.kids.R.layout.layout_study_player);
      sKeys.put("layout/layout_study_title_bar_0", com.welrivel.kids.R.layout.layout_study_title_bar);
      // This ends 37 entries, matching the 37 puts in INTERNAL_LAYOUT_ID_LOOKUP one for one.
      // HashMap.put overwrites a repeated key without warning, so each tag must appear only once.
      sKeys.put("layout/layout_study_title_bar2_0", com.welrivel.kids.R.layout.layout_study_title_bar2);
    }
  }
}

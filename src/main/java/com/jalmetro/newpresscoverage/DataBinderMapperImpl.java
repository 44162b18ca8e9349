/*
 * Routes Android data binding requests for this app's layouts to their generated binding classes
 * and translates between ids and names. getDataBinder turns a resource layout id into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string
 * each layout expects, and builds the matching binding. getLayoutId runs the other way, from tag
 * string to resource id, and convertBrIdToString turns a BR constant back into its name. All
 * lookup tables are static and filled once, and collectDependencies hands the data binding library
 * one further mapper to consult.
 */
package com.jalmetro.newpresscoverage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmetro.newpresscoverage.databinding.ActivityLoginBindingImpl;
import com.jalmetro.newpresscoverage.databinding.ActivityOtpBindingImpl;
import com.jalmetro.newpresscoverage.databinding.ActivityReporterDetailBindingImpl;
import com.jalmetro.newpresscoverage.databinding.AdapterAllUnitReportBindingImpl;
import com.jalmetro.newpresscoverage.databinding.AdapterDetailReporterBindingImpl;
import com.jalmetro.newpresscoverage.databinding.AdapterListNewsBindingImpl;
import com.jalmetro.newpresscoverage.databinding.AdapterOfflineNewsBindingImpl;
import com.jalmetro.newpresscoverage.databinding.AdapterRecyclerDashboardBindingImpl;
import com.jalmetro.newpresscoverage.databinding.AdapterReportersReportBindingImpl;
import com.jalmetro.newpresscoverage.databinding.AdapterUserActiveInActiveBindingImpl;
import com.jalmetro.newpresscoverage.databinding.FileNewsFragmentBindingImpl;
import com.jalmetro.newpresscoverage.databinding.FragmentDashboardBindingImpl;
import com.jalmetro.newpresscoverage.databinding.FragmentEditProfileBindingImpl;
import com.jalmetro.newpresscoverage.databinding.FragmentMobileValidBindingImpl;
import com.jalmetro.newpresscoverage.databinding.FragmentUserAddBindingImpl;
import com.jalmetro.newpresscoverage.databinding.NavHeaderNavigationBindingImpl;
import com.jalmetro.newpresscoverage.databinding.SettingDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lookup methods answer only for the seventeen layouts and fifty-two BR ids listed here, and
 * give null or 0 for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 17 with no gaps; 0 is left unused because SparseIntArray.get returns
   * 0 for a missing key, so getDataBinder reads 0 as not one of these layouts, and a layout given
   * code 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYOTP = 2;

  private static final int LAYOUT_ACTIVITYREPORTERDETAIL = 3;

  private static final int LAYOUT_ADAPTERALLUNITREPORT = 4;

  private static final int LAYOUT_ADAPTERDETAILREPORTER = 5;

  private static final int LAYOUT_ADAPTERLISTNEWS = 6;

  private static final int LAYOUT_ADAPTEROFFLINENEWS = 7;

  private static final int LAYOUT_ADAPTERRECYCLERDASHBOARD = 8;

  private static final int LAYOUT_ADAPTERREPORTERSREPORT = 9;

  private static final int LAYOUT_ADAPTERUSERACTIVEINACTIVE = 10;

  private static final int LAYOUT_FILENEWSFRAGMENT = 11;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 12;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 13;

  private static final int LAYOUT_FRAGMENTMOBILEVALID = 14;

  private static final int LAYOUT_FRAGMENTUSERADD = 15;

  private static final int LAYOUT_NAVHEADERNAVIGATION = 16;

  private static final int LAYOUT_SETTINGDIALOG = 17;

  /**
   * Maps each R.layout id to its local code so the switch in getDataBinder can branch on the
   * constants above; the capacity of 17 equals the number of puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put pairs one layout with one code; a new layout also needs its own constant, a switch
    // case and an InnerLayoutIdLookup entry, or its views fall through to the null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reporter_detail, LAYOUT_ACTIVITYREPORTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_all_unit_report, LAYOUT_ADAPTERALLUNITREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_detail_reporter, LAYOUT_ADAPTERDETAILREPORTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_list_news, LAYOUT_ADAPTERLISTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_offline_news, LAYOUT_ADAPTEROFFLINENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recycler_dashboard, LAYOUT_ADAPTERRECYCLERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reporters_report, LAYOUT_ADAPTERREPORTERSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_active_in_active, LAYOUT_ADAPTERUSERACTIVEINACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_news_fragment, LAYOUT_FILENEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_valid, LAYOUT_FRAGMENTMOBILEVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_add, LAYOUT_FRAGMENTUSERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_navigation, LAYOUT_NAVHEADERNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_dialog, LAYOUT_SETTINGDIALOG);
  }

  /**
   * Builds the binding for one inflated root view. Example: for R.layout.activity_otp the lookup
   * gives 2, the tag must equal "layout/activity_otp_0", and an ActivityOtpBindingImpl is
   * returned; an unlisted layout id gives 0 and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose view carries no tag is treated as an error rather than a miss, so
      // the caller gets a RuntimeException, not null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Matching is exact string equality with the expected tag, which is the same key
          // InnerLayoutIdLookup stores for this layout, so the two must stay in step.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // A tag that does not match ends here, with the received value in the message, instead
          // of returning null; the same check-then-throw pattern repeats for every case below.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTERDETAIL: {
          if ("layout/activity_reporter_detail_0".equals(tag)) {
            return new ActivityReporterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reporter_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERALLUNITREPORT: {
          if ("layout/adapter_all_unit_report_0".equals(tag)) {
            return new AdapterAllUnitReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_all_unit_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDETAILREPORTER: {
          if ("layout/adapter_detail_reporter_0".equals(tag)) {
            return new AdapterDetailReporterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_detail_reporter is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLISTNEWS: {
          if ("layout/adapter_list_news_0".equals(tag)) {
            return new AdapterListNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_list_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEROFFLINENEWS: {
          if ("layout/adapter_offline_news_0".equals(tag)) {
            return new AdapterOfflineNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_offline_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECYCLERDASHBOARD: {
          if ("layout/adapter_recycler_dashboard_0".equals(tag)) {
            return new AdapterRecyclerDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recycler_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREPORTERSREPORT: {
          if ("layout/adapter_reporters_report_0".equals(tag)) {
            return new AdapterReportersReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reporters_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUSERACTIVEINACTIVE: {
          if ("layout/adapter_user_active_in_active_0".equals(tag)) {
            return new AdapterUserActiveInActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_user_active_in_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FILENEWSFRAGMENT: {
          if ("layout/file_news_fragment_0".equals(tag)) {
            return new FileNewsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_news_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILEVALID: {
          if ("layout/fragment_mobile_valid_0".equals(tag)) {
            return new FragmentMobileValidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_valid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERADD: {
          if ("layout/fragment_user_add_0".equals(tag)) {
            return new FragmentUserAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_add is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERNAVIGATION: {
          if ("layout/nav_header_navigation_0".equals(tag)) {
            return new NavHeaderNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDIALOG: {
          if ("layout/setting_dialog_0".equals(tag)) {
            return new SettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when its code has no case in
    // the switch.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array, throws when a listed layout's
   * first view has no tag, and otherwise returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length before reading views[0] keeps an empty array from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/fragment_dashboard_0" becomes
   * R.layout.fragment_dashboard, while null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading into an Integer first lets a missing key become 0 instead of failing when unboxing
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id back into its field name, for example 19 gives "news"; ids outside 0 to 51 give
   * null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers to consult besides this one; the data binding library's base adapters mapper
   * is the only entry, and a new list and a new mapper are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time sKeys is read, not when DataBinderMapperImpl
   * loads; its entries mirror BR one for one, 52 ids from 0 to 51, so any change to BR needs the
   * same change here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionButtonClick");
      sKeys.put(2, "adapter");
      sKeys.put(3, "approvedType");
      sKeys.put(4, "breaking_News");
      sKeys.put(5, "caption");
      sKeys.put(6, "category");
      sKeys.put(7, "changePswd");
      sKeys.put(8, "city");
      sKeys.put(9, "cityListModel");
      sKeys.put(10, "created");
      sKeys.put(11, "dashBoardViewModel");
      sKeys.put(12, "dashViewModel");
      sKeys.put(13, "editProfileViewModel");
      sKeys.put(14, "english_title");
      sKeys.put(15, "file_section");
      sKeys.put(16, "itemPosition");
      sKeys.put(17, "listViewModel");
      sKeys.put(18, "loginViewModel");
      sKeys.put(19, "news");
      sKeys.put(20, "newsDataModel");
      sKeys.put(21, "news_description");
      sKeys.put(22, "news_headline");
      sKeys.put(23, "news_id");
      sKeys.put(24, "news_image");
      sKeys.put(25, "news_key");
      sKeys.put(26, "news_location");
      sKeys.put(27, "news_summary");
      sKeys.put(28, "news_tag");
      sKeys.put(29, "news_video");
      sKeys.put(30, "offlineNews");
      sKeys.put(31, "page_name");
      sKeys.put(32, "reject_note");
      sKeys.put(33, "reportData");
      sKeys.put(34, "reporterModel");
      sKeys.put(35, "selected_language");
      sKeys.put(36, "send_type");
      sKeys.put(37, "state");
      sKeys.put(38, "stateListModel");
      sKeys.put(39, "status");
      sKeys.put(40, "sub_category");
      sKeys.put(41, "userData");
      sKeys.put(42, "userId");
      sKeys.put(43, "user_id");
      sKeys.put(44, "user_location");
      sKeys.put(45, "user_name");
      sKeys.put(46, "user_phone");
      sKeys.put(47, "video_duration");
      sKeys.put(48, "video_new_name");
      sKeys.put(49, "video_path");
      sKeys.put(50, "video_url");
      sKeys.put(51, "viewModel");
    }
  }

  /**
   * Same holder pattern for the 17 tag strings; each key must equal the tag that getDataBinder
   * accepts for that layout, or getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_reporter_detail_0", R.layout.activity_reporter_detail);
      sKeys.put("layout/adapter_all_unit_report_0", R.layout.adapter_all_unit_report);
      sKeys.put("layout/adapter_detail_reporter_0", R.layout.adapter_detail_reporter);
      sKeys.put("layout/adapter_list_news_0", R.layout.adapter_list_news);
      sKeys.put("layout/adapter_offline_news_0", R.layout.adapter_offline_news);
      sKeys.put("layout/adapter_recycler_dashboard_0", R.layout.adapter_recycler_dashboard);
      sKeys.put("layout/adapter_reporters_report_0", R.layout.adapter_reporters_report);
      sKeys.put("layout/adapter_user_active_in_active_0", R.layout.adapter_user_active_in_active);
      sKeys.put("layout/file_news_fragment_0", R.layout.file_news_fragment);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_mobile_valid_0", R.layout.fragment_mobile_valid);
      sKeys.put("layout/fragment_user_add_0", R.layout.fragment_user_add);
      sKeys.put("layout/nav_header_navigation_0", R.layout.nav_header_navigation);
      sKeys.put("layout/setting_dialog_0", R.layout.setting_dialog);
    }
  }
}

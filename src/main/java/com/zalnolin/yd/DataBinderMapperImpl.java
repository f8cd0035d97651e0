/*
 * Turns layout resource ids into generated data binding objects for views inflated from those
 * layouts. A static SparseIntArray maps each R.layout id to a local constant from 1 to 28.
 * getDataBinder switches on that constant, checks the root view's tag against the exact string
 * expected for that layout, and constructs the matching BindingImpl. getLayoutId goes the other
 * way, from such a tag string to the R.layout id, through the InnerLayoutIdLookup map, while
 * convertBrIdToString resolves binding variable ids through InnerBrLookup. collectDependencies
 * returns mappers from two libraries alongside this one, and every lookup table is filled in a
 * static initializer when its class is first loaded.
 */
package com.zalnolin.yd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnolin.yd.databinding.ActivityAboutMeBindingImpl;
import com.zalnolin.yd.databinding.ActivityAddPoiBindingImpl;
import com.zalnolin.yd.databinding.ActivityBaiduStreetviewBindingImpl;
import com.zalnolin.yd.databinding.ActivityCityHistoryBindingImpl;
import com.zalnolin.yd.databinding.ActivityFeedBackBindingImpl;
import com.zalnolin.yd.databinding.ActivityFradienterBindingImpl;
import com.zalnolin.yd.databinding.ActivityGisterBindingImpl;
import com.zalnolin.yd.databinding.ActivityGwDetailsBindingImpl;
import com.zalnolin.yd.databinding.ActivityLoginBindingImpl;
import com.zalnolin.yd.databinding.ActivityMBindingImpl;
import com.zalnolin.yd.databinding.ActivityMapDetails222BindingImpl;
import com.zalnolin.yd.databinding.ActivityMapsBindingImpl;
import com.zalnolin.yd.databinding.ActivityMapsDetailsBindingImpl;
import com.zalnolin.yd.databinding.ActivityMjMeasureBindingImpl;
import com.zalnolin.yd.databinding.ActivityPrivacyBindingImpl;
import com.zalnolin.yd.databinding.ActivityRadarBindingImpl;
import com.zalnolin.yd.databinding.ActivitySeaAddLkBindingImpl;
import com.zalnolin.yd.databinding.ActivitySearchAllBindingImpl;
import com.zalnolin.yd.databinding.ActivityShareAppBindingImpl;
import com.zalnolin.yd.databinding.ActivitySouthgBindingImpl;
import com.zalnolin.yd.databinding.ActivitySplLaunchBindingImpl;
import com.zalnolin.yd.databinding.ActivityWebBindingImpl;
import com.zalnolin.yd.databinding.FragmentCityBindingImpl;
import com.zalnolin.yd.databinding.FragmentFind2BindingImpl;
import com.zalnolin.yd.databinding.FragmentFindBindingImpl;
import com.zalnolin.yd.databinding.FragmentGwBindingImpl;
import com.zalnolin.yd.databinding.FragmentMapBindingImpl;
import com.zalnolin.yd.databinding.FragmentMeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The same 28 layouts appear in four places that must agree: the LAYOUT_ constants, the put calls
 * in the static block, the cases of the single-view getDataBinder and the entries of
 * InnerLayoutIdLookup. Adding or renaming a layout means touching all four, and the tag string in
 * a case must match its InnerLayoutIdLookup key character for character, otherwise getLayoutId and
 * getDataBinder disagree about the same view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 28 without gaps and must stay distinct and above zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as an unknown layout;
   * a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYADDPOI = 2;

  private static final int LAYOUT_ACTIVITYBAIDUSTREETVIEW = 3;

  private static final int LAYOUT_ACTIVITYCITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYFRADIENTER = 6;

  private static final int LAYOUT_ACTIVITYGISTER = 7;

  private static final int LAYOUT_ACTIVITYGWDETAILS = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYM = 10;

  private static final int LAYOUT_ACTIVITYMAPDETAILS222 = 11;

  private static final int LAYOUT_ACTIVITYMAPS = 12;

  private static final int LAYOUT_ACTIVITYMAPSDETAILS = 13;

  private static final int LAYOUT_ACTIVITYMJMEASURE = 14;

  private static final int LAYOUT_ACTIVITYPRIVACY = 15;

  private static final int LAYOUT_ACTIVITYRADAR = 16;

  private static final int LAYOUT_ACTIVITYSEAADDLK = 17;

  private static final int LAYOUT_ACTIVITYSEARCHALL = 18;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 19;

  private static final int LAYOUT_ACTIVITYSOUTHG = 20;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 21;

  private static final int LAYOUT_ACTIVITYWEB = 22;

  private static final int LAYOUT_FRAGMENTCITY = 23;

  private static final int LAYOUT_FRAGMENTFIND = 24;

  private static final int LAYOUT_FRAGMENTFIND2 = 25;

  private static final int LAYOUT_FRAGMENTGW = 26;

  private static final int LAYOUT_FRAGMENTMAP = 27;

  private static final int LAYOUT_FRAGMENTME = 28;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants; the initial capacity of 28 equals
   * the number of put calls in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Keys are R.layout ids from com.nnjyxr.gaoqingmap, while the binding classes live in
    // com.zalnolin.yd.databinding. The R class must be the one these layout resources are compiled
    // into.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_add_poi, LAYOUT_ACTIVITYADDPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_baidu_streetview, LAYOUT_ACTIVITYBAIDUSTREETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_city_history, LAYOUT_ACTIVITYCITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_fradienter, LAYOUT_ACTIVITYFRADIENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_gister, LAYOUT_ACTIVITYGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_gw_details, LAYOUT_ACTIVITYGWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_m, LAYOUT_ACTIVITYM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_map_details222, LAYOUT_ACTIVITYMAPDETAILS222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_maps_details, LAYOUT_ACTIVITYMAPSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_mj_measure, LAYOUT_ACTIVITYMJMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_sea_add_lk, LAYOUT_ACTIVITYSEAADDLK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_search_all, LAYOUT_ACTIVITYSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_southg, LAYOUT_ACTIVITYSOUTHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.fragment_city, LAYOUT_FRAGMENTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.fragment_find2, LAYOUT_FRAGMENTFIND2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.fragment_gw, LAYOUT_FRAGMENTGW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nnjyxr.gaoqingmap.R.layout.fragment_me, LAYOUT_FRAGMENTME);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId set to
   * R.layout.activity_login the table yields 9, the case for LAYOUT_ACTIVITYLOGIN compares the
   * view's tag with "layout/activity_login_0", and on a match returns a new
   * ActivityLoginBindingImpl built from component and view. A known layout whose view has no tag
   * throws RuntimeException, a tag of any other value throws IllegalArgumentException naming the
   * layout and the received tag, and an id missing from the table returns null without touching
   * the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block is absent, so get returns its default 0 and the whole
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so an unknown layout never reaches the
      // null-tag check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, while a wrong tag throws
        // IllegalArgumentException from inside its case; catching RuntimeException catches both,
        // since IllegalArgumentException extends it.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // equals is called on the literal and compares as String equality, so a tag that is not
          // a String, or a String with a different layout name or suffix, never matches and
          // reaches the throw below.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // The message includes the received tag, so the failure shows which layout tag the view
          // actually carried when it was passed with this layout's id.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPOI: {
          if ("layout/activity_add_poi_0".equals(tag)) {
            return new ActivityAddPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUSTREETVIEW: {
          if ("layout/activity_baidu_streetview_0".equals(tag)) {
            return new ActivityBaiduStreetviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_streetview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYHISTORY: {
          if ("layout/activity_city_history_0".equals(tag)) {
            return new ActivityCityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRADIENTER: {
          if ("layout/activity_fradienter_0".equals(tag)) {
            return new ActivityFradienterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fradienter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGISTER: {
          if ("layout/activity_gister_0".equals(tag)) {
            return new ActivityGisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gister is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGWDETAILS: {
          if ("layout/activity_gw_details_0".equals(tag)) {
            return new ActivityGwDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gw_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_m matches only "layout/activity_m_0"; the similarly named activity_maps and
        // activity_mj_measure cases compare their own full strings, so no prefix overlap arises
        // from equals.
        case  LAYOUT_ACTIVITYM: {
          if ("layout/activity_m_0".equals(tag)) {
            return new ActivityMBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_m is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPDETAILS222: {
          if ("layout/activity_map_details222_0".equals(tag)) {
            return new ActivityMapDetails222BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_details222 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPS: {
          if ("layout/activity_maps_0".equals(tag)) {
            return new ActivityMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPSDETAILS: {
          if ("layout/activity_maps_details_0".equals(tag)) {
            return new ActivityMapsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMJMEASURE: {
          if ("layout/activity_mj_measure_0".equals(tag)) {
            return new ActivityMjMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mj_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR: {
          if ("layout/activity_radar_0".equals(tag)) {
            return new ActivityRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEAADDLK: {
          if ("layout/activity_sea_add_lk_0".equals(tag)) {
            return new ActivitySeaAddLkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sea_add_lk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHALL: {
          if ("layout/activity_search_all_0".equals(tag)) {
            return new ActivitySearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUTHG: {
          if ("layout/activity_southg_0".equals(tag)) {
            return new ActivitySouthgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_southg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITY: {
          if ("layout/fragment_city_0".equals(tag)) {
            return new FragmentCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND2: {
          if ("layout/fragment_find2_0".equals(tag)) {
            return new FragmentFind2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGW: {
          if ("layout/fragment_gw_0".equals(tag)) {
            return new FragmentGwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case either returns a binding or throws;
    // the null return is how this mapper reports a layout it does not know.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout with an untagged first view throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes every known layout still returns
      // null from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. "layout/fragment_me_0" gives
   * R.layout.fragment_me, while a null tag, a tag with another suffix such as
   * "layout/fragment_me_1", or any unlisted name gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id, and that null
   * is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, with the base adapters mapper first and the com.chad.library
   * mapper second; the capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are needed because both library classes share the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to name, read by convertBrIdToString; its single entry gives id
   * 0 the name "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag string to R.layout id, read by getLayoutId; it holds the same 28 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and each key uses the same "layout/<name>_0" form that
   * getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Keys are case-sensitive exact strings, and HashMap.put with a repeated key keeps only the
      // last resource id, so each name must appear once.
      sKeys.put("layout/activity_about_me_0", com.nnjyxr.gaoqingmap.R.layout.activity_about_me);
      sKeys.put("layout/activity_add_poi_0", com.nnjyxr.gaoqingmap.R.layout.activity_add_poi);
      sKeys.put("layout/activity_baidu_streetview_0", com.nnjyxr.gaoqingmap.R.layout.activity_baidu_streetview);
      sKeys.put("layout/activity_city_history_0", com.nnjyxr.gaoqingmap.R.layout.activity_city_history);
      sKeys.put("layout/activity_feed_back_0", com.nnjyxr.gaoqingmap.R.layout.activity_feed_back);
      sKeys.put("layout/activity_fradienter_0", com.nnjyxr.gaoqingmap.R.layout.activity_fradienter);
      sKeys.put("layout/activity_gister_0", com.nnjyxr.gaoqingmap.R.layout.activity_gister);
      sKeys.put("layout/activity_gw_details_0", com.nnjyxr.gaoqingmap.R.layout.activity_gw_details);
      sKeys.put("layout/activity_login_0", com.nnjyxr.gaoqingmap.R.layout.activity_login);
      sKeys.put("layout/activity_m_0", com.nnjyxr.gaoqingmap.R.layout.activity_m);
      sKeys.put("layout/activity_map_details222_0", com.nnjyxr.gaoqingmap.R.layout.activity_map_details222);
      sKeys.put("layout/activity_maps_0", com.nnjyxr.gaoqingmap.R.layout.activity_maps);
      sKeys.put("layout/activity_maps_details_0", com.nnjyxr.gaoqingmap.R.layout.activity_maps_details);
      sKeys.put("layout/activity_mj_measure_0", com.nnjyxr.gaoqingmap.R.layout.activity_mj_measure);
      sKeys.put("layout/activity_privacy_0", com.nnjyxr.gaoqingmap.R.layout.activity_privacy);
      sKeys.put("layout/activity_radar_0", com.nnjyxr.gaoqingmap.R.layout.activity_radar);
      sKeys.put("layout/activity_sea_add_lk_0", com.nnjyxr.gaoqingmap.R.layout.activity_sea_add_lk);
      sKeys.put("layout/activity_search_all_0", com.nnjyxr.gaoqingmap.R.layout.activity_search_all);
      sKeys.put("layout/activity_share_app_0", com.nnjyxr.gaoqingmap.R.layout.activity_share_app);
      sKeys.put("layout/activity_southg_0", com.nnjyxr.gaoqingmap.R.layout.activity_southg);
      sKeys.put("layout/activity_spl_launch_0", com.nnjyxr.gaoqingmap.R.layout.activity_spl_launch);
      sKeys.put("layout/activity_web_0", com.nnjyxr.gaoqingmap.R.layout.activity_web);
      sKeys.put("layout/fragment_city_0", com.nnjyxr.gaoqingmap.R.layout.fragment_city);
      sKeys.put("layout/fragment_find_0", com.nnjyxr.gaoqingmap.R.layout.fragment_find);
      sKeys.put("layout/fragment_find2_0", com.nnjyxr.gaoqingmap.R.layout.fragment_find2);
      sKeys.put("layout/fragment_gw_0", com.nnjyxr.gaoqingmap.R.layout.fragment_gw);
      sKeys.put("layout/fragment_map_0", com.nnjyxr.gaoqingmap.R.layout.fragment_map);
      sKeys.put("layout/fragment_me_0", com.nnjyxr.gaoqingmap.R.layout.fragment_me);
    }
  }
}

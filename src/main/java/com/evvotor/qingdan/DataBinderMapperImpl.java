/*
 * Maps layout resource ids and view tags to the data-binding classes for this app's screens, as an
 * AndroidX DataBinderMapper. Two tables work together: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout
 * id into a local number from 1 to 22 that drives the switch in getDataBinder, and
 * InnerLayoutIdLookup turns a tag string such as "layout/activity_main_0" back into its R.layout
 * id for getLayoutId. Before building a binding, getDataBinder checks that the root view's tag
 * matches the one string expected for that layout. All tables are filled in static initializers
 * and are only read afterwards in the shown code.
 */
package com.evvotor.qingdan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvotor.qingdan.databinding.ActivityAboutMeBindingImpl;
import com.evvotor.qingdan.databinding.ActivityAchievementBindingImpl;
import com.evvotor.qingdan.databinding.ActivityFeedBackBindingImpl;
import com.evvotor.qingdan.databinding.ActivityListClassBindingImpl;
import com.evvotor.qingdan.databinding.ActivityListDetailsBindingImpl;
import com.evvotor.qingdan.databinding.ActivityListNewBindingImpl;
import com.evvotor.qingdan.databinding.ActivityLoginDaohang19BindingImpl;
import com.evvotor.qingdan.databinding.ActivityMainBindingImpl;
import com.evvotor.qingdan.databinding.ActivityPrivacyBindingImpl;
import com.evvotor.qingdan.databinding.ActivityRegisterDaohang19BindingImpl;
import com.evvotor.qingdan.databinding.ActivitySearchBindingImpl;
import com.evvotor.qingdan.databinding.ActivityShareAppBindingImpl;
import com.evvotor.qingdan.databinding.ActivitySplLaunchBindingImpl;
import com.evvotor.qingdan.databinding.ActivityTaskCollectionBindingImpl;
import com.evvotor.qingdan.databinding.ActivityTaskPublicBindingImpl;
import com.evvotor.qingdan.databinding.ActivityTomatoBindingImpl;
import com.evvotor.qingdan.databinding.ActivityTomatoHistoryBindingImpl;
import com.evvotor.qingdan.databinding.ActivityTomatoSetBindingImpl;
import com.evvotor.qingdan.databinding.FragmentCalendarBindingImpl;
import com.evvotor.qingdan.databinding.FragmentLooklistBindingImpl;
import com.evvotor.qingdan.databinding.FragmentMainBindingImpl;
import com.evvotor.qingdan.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here appears in four places that must agree: a LAYOUT_ constant, a row in
 * each of the two lookup tables, and a switch case with its tag string, so adding a layout means
 * touching all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not one of these layouts; each value must also stay unique so that
   * it selects exactly one switch case.
   */
  final private static int LAYOUT_ACTIVITYABOUTME = 1;

  final private static int LAYOUT_ACTIVITYACHIEVEMENT = 2;

  final private static int LAYOUT_ACTIVITYFEEDBACK = 3;

  final private static int LAYOUT_ACTIVITYLISTCLASS = 4;

  final private static int LAYOUT_ACTIVITYLISTDETAILS = 5;

  final private static int LAYOUT_ACTIVITYLISTNEW = 6;

  final private static int LAYOUT_ACTIVITYLOGINDAOHANG19 = 7;

  final private static int LAYOUT_ACTIVITYMAIN = 8;

  final private static int LAYOUT_ACTIVITYPRIVACY = 9;

  final private static int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 10;

  final private static int LAYOUT_ACTIVITYSEARCH = 11;

  final private static int LAYOUT_ACTIVITYSHAREAPP = 12;

  final private static int LAYOUT_ACTIVITYSPLLAUNCH = 13;

  final private static int LAYOUT_ACTIVITYTASKCOLLECTION = 14;

  final private static int LAYOUT_ACTIVITYTASKPUBLIC = 15;

  final private static int LAYOUT_ACTIVITYTOMATO = 16;

  final private static int LAYOUT_ACTIVITYTOMATOHISTORY = 17;

  final private static int LAYOUT_ACTIVITYTOMATOSET = 18;

  final private static int LAYOUT_FRAGMENTCALENDAR = 19;

  final private static int LAYOUT_FRAGMENTLOOKLIST = 20;

  final private static int LAYOUT_FRAGMENTMAIN = 21;

  final private static int LAYOUT_FRAGMENTMINE = 22;

  /**
   * Sized for the 22 entries below; the key is the R.layout id and the value is the matching
   * LAYOUT_ constant.
   */
  final public static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once when the class loads; for example, R.layout.activity_main maps to 8, which later
    // selects the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achievement, LAYOUT_ACTIVITYACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_class, LAYOUT_ACTIVITYLISTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_details, LAYOUT_ACTIVITYLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_new, LAYOUT_ACTIVITYLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_daohang19, LAYOUT_ACTIVITYLOGINDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_collection, LAYOUT_ACTIVITYTASKCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_public, LAYOUT_ACTIVITYTASKPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tomato, LAYOUT_ACTIVITYTOMATO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tomato_history, LAYOUT_ACTIVITYTOMATOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tomato_set, LAYOUT_ACTIVITYTOMATOSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_looklist, LAYOUT_FRAGMENTLOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  /**
   * Builds the binding for a single root view. The layoutId is converted to its local number, the
   * view must carry a tag, and that tag must equal the exact string expected for the layout, or an
   * exception is thrown; ids this mapper does not know return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids give 0 here rather than throwing, so an id from another module falls through to
    // the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view really was inflated from this layout, and a view
      // without one fails at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding for component and view or throws; no case falls
      // through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // equals is called on the constant, so a non-String tag simply fails the match. For
          // example, a view tagged "layout/activity_about_me_0" gets ActivityAboutMeBindingImpl,
          // while the tag "layout/activity_main_0" on this layout id reaches the throw below.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACHIEVEMENT: {
          if ("layout/activity_achievement_0".equals(tag)) {
            return new ActivityAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTCLASS: {
          if ("layout/activity_list_class_0".equals(tag)) {
            return new ActivityListClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTDETAILS: {
          if ("layout/activity_list_details_0".equals(tag)) {
            return new ActivityListDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTNEW: {
          if ("layout/activity_list_new_0".equals(tag)) {
            return new ActivityListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDAOHANG19: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        // Every case follows the same pattern: the tag string is the layout file name written as
        // layout/name_0, which matches the keys of InnerLayoutIdLookup, so getLayoutId and this
        // check agree.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKCOLLECTION: {
          if ("layout/activity_task_collection_0".equals(tag)) {
            return new ActivityTaskCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKPUBLIC: {
          if ("layout/activity_task_public_0".equals(tag)) {
            return new ActivityTaskPublicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_public is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOMATO: {
          if ("layout/activity_tomato_0".equals(tag)) {
            return new ActivityTomatoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tomato is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOMATOHISTORY: {
          if ("layout/activity_tomato_history_0".equals(tag)) {
            return new ActivityTomatoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tomato_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOMATOSET: {
          if ("layout/activity_tomato_set_0".equals(tag)) {
            return new ActivityTomatoSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tomato_set is invalid. Received: " + tag);
        }
        // Fragment layouts are matched exactly like activity layouts; the binding class chosen
        // depends only on the layout id and the tag.
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOOKLIST: {
          if ("layout/fragment_looklist_0".equals(tag)) {
            return new FragmentLooklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_looklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Handles a layout given as an array of root views and inspects only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect, so it yields no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id still requires a tag on views[0]. No case builds a binding from an
      // array, so after this check the result is null in every case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the reverse direction: a tag string gives back its R.layout id. For example,
   * "layout/fragment_mine_0" returns R.layout.fragment_mine, and null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to 0, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The unboxing is guarded because HashMap.get returns null for a missing key, which would
    // otherwise throw a NullPointerException on return.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as "_all"; SparseArray.get returns null for any other id, and that null
    // is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of two library modules, the AndroidX base adapters first, so that layouts
   * bound in those modules are resolved by their own mappers; a new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table read by convertBrIdToString; it holds a single entry, for id 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-R.layout-id table read by getLayoutId. Its keys must match the tag strings tested in
   * getDataBinder, or a tag found here would still fail the switch check.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is the layout file name in the form layout/name_0, the same form checked in the
      // switch cases; for example, "layout/activity_tomato_0" maps to R.layout.activity_tomato.
      sKeys.put("layout/activity_about_me_0", com.evvotor.qingdan.R.layout.activity_about_me);
      sKeys.put("layout/activity_achievement_0", com.evvotor.qingdan.R.layout.activity_achievement);
      sKeys.put("layout/activity_feed_back_0", com.evvotor.qingdan.R.layout.activity_feed_back);
      sKeys.put("layout/activity_list_class_0", com.evvotor.qingdan.R.layout.activity_list_class);
      sKeys.put("layout/activity_list_details_0", com.evvotor.qingdan.R.layout.activity_list_details);
      sKeys.put("layout/activity_list_new_0", com.evvotor.qingdan.R.layout.activity_list_new);
      sKeys.put("layout/activity_login_daohang19_0", com.evvotor.qingdan.R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", com.evvotor.qingdan.R.layout.activity_main);
      sKeys.put("layout/activity_privacy_0", com.evvotor.qingdan.R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", com.evvotor.qingdan.R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_search_0", com.evvotor.qingdan.R.layout.activity_search);
      sKeys.put("layout/activity_share_app_0", com.evvotor.qingdan.R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", com.evvotor.qingdan.R.layout.activity_spl_launch);
      sKeys.put("layout/activity_task_collection_0", com.evvotor.qingdan.R.layout.activity_task_collection);
      sKeys.put("layout/activity_task_public_0", com.evvotor.qingdan.R.layout.activity_task_public);
      sKeys.put("layout/activity_tomato_0", com.evvotor.qingdan.R.layout.activity_tomato);
      sKeys.put("layout/activity_tomato_history_0", com.evvotor.qingdan.R.layout.activity_tomato_history);
      sKeys.put("layout/activity_tomato_set_0", com.evvotor.qingdan.R.layout.activity_tomato_set);
      sKeys.put("layout/fragment_calendar_0", com.evvotor.qingdan.R.layout.fragment_calendar);
      sKeys.put("layout/fragment_looklist_0", com.evvotor.qingdan.R.layout.fragment_looklist);
      sKeys.put("layout/fragment_main_0", com.evvotor.qingdan.R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", com.evvotor.qingdan.R.layout.fragment_mine);
    }
  }
}

/*
 * Resolves Android layout resource ids and root-view tag strings to the binding classes for
 * sixteen layouts, and numeric binding variable ids to their names. getDataBinder first maps a
 * resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 16. It then checks that
 * the view's tag names the same layout before it builds the matching binding. getLayoutId works
 * the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are static, filled once by static
 * initialisers and never changed afterwards, so instances hold no state of their own.
 */
package cn.galretra.hangzhouwaizhuan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.databinding.ActivityBaseWeburlBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ActivityNewsColumnListBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzDepartmentAllColumnBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzDepartmentMyColumnBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsColumnCommonBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsColumnDepartmentBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsColumnDepartmentChildBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsColumnOneBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsColumnOneChildBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsListCommonBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsListVideoBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsRecommendListCommonBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzNewsRecommendListVideoBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzSearchListCommonBindingImpl;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzSearchListVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key. A
   * result of 0 can therefore only mean that the layout id is not one of these sixteen.
   */
  private static final int LAYOUT_ACTIVITYBASEWEBURL = 1;

  private static final int LAYOUT_ACTIVITYNEWSCOLUMNLIST = 2;

  private static final int LAYOUT_ITEM = 3;

  private static final int LAYOUT_ITEMYWHZDEPARTMENTALLCOLUMN = 4;

  private static final int LAYOUT_ITEMYWHZDEPARTMENTMYCOLUMN = 5;

  private static final int LAYOUT_ITEMYWHZNEWSCOLUMNCOMMON = 6;

  private static final int LAYOUT_ITEMYWHZNEWSCOLUMNDEPARTMENT = 7;

  private static final int LAYOUT_ITEMYWHZNEWSCOLUMNDEPARTMENTCHILD = 8;

  private static final int LAYOUT_ITEMYWHZNEWSCOLUMNONE = 9;

  private static final int LAYOUT_ITEMYWHZNEWSCOLUMNONECHILD = 10;

  private static final int LAYOUT_ITEMYWHZNEWSLISTCOMMON = 11;

  private static final int LAYOUT_ITEMYWHZNEWSLISTVIDEO = 12;

  private static final int LAYOUT_ITEMYWHZNEWSRECOMMENDLISTCOMMON = 13;

  private static final int LAYOUT_ITEMYWHZNEWSRECOMMENDLISTVIDEO = 14;

  private static final int LAYOUT_ITEMYWHZSEARCHLISTCOMMON = 15;

  private static final int LAYOUT_ITEMYWHZSEARCHLISTVIDEO = 16;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* indices above. The capacity of 16
   * matches the sixteen puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs one layout with its index. For example, R.layout.item maps to 3 here, so
    // getDataBinder later takes the LAYOUT_ITEM case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.activity_base_weburl, LAYOUT_ACTIVITYBASEWEBURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.activity_news_column_list, LAYOUT_ACTIVITYNEWSCOLUMNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item, LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_department_all_column, LAYOUT_ITEMYWHZDEPARTMENTALLCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_department_my_column, LAYOUT_ITEMYWHZDEPARTMENTMYCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_common, LAYOUT_ITEMYWHZNEWSCOLUMNCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_department, LAYOUT_ITEMYWHZNEWSCOLUMNDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_department_child, LAYOUT_ITEMYWHZNEWSCOLUMNDEPARTMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_one, LAYOUT_ITEMYWHZNEWSCOLUMNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_one_child, LAYOUT_ITEMYWHZNEWSCOLUMNONECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_list_common, LAYOUT_ITEMYWHZNEWSLISTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_list_video, LAYOUT_ITEMYWHZNEWSLISTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_recommend_list_common, LAYOUT_ITEMYWHZNEWSRECOMMENDLISTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_recommend_list_video, LAYOUT_ITEMYWHZNEWSRECOMMENDLISTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_search_list_common, LAYOUT_ITEMYWHZSEARCHLISTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_search_list_video, LAYOUT_ITEMYWHZSEARCHLISTVIDEO);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId is not
   * one of the sixteen layouts listed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields the default 0, which fails the check below and falls through to
    // return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the root view must carry a tag. A null tag throws RuntimeException
      // before any binding is created.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the exact tag "layout/<layout name>_0" and throws
      // IllegalArgumentException, quoting the tag received, for anything else. Example: layoutId
      // R.layout.item gives 3, LAYOUT_ITEM, and with tag "layout/item_0" an ItemBindingImpl is
      // built over bindingComponent and view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEWEBURL: {
          if ("layout/activity_base_weburl_0".equals(tag)) {
            return new ActivityBaseWeburlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_weburl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCOLUMNLIST: {
          if ("layout/activity_news_column_list_0".equals(tag)) {
            return new ActivityNewsColumnListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_column_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM: {
          if ("layout/item_0".equals(tag)) {
            return new ItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZDEPARTMENTALLCOLUMN: {
          if ("layout/item_ywhz_department_all_column_0".equals(tag)) {
            return new ItemYwhzDepartmentAllColumnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_department_all_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZDEPARTMENTMYCOLUMN: {
          if ("layout/item_ywhz_department_my_column_0".equals(tag)) {
            return new ItemYwhzDepartmentMyColumnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_department_my_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZNEWSCOLUMNCOMMON: {
          if ("layout/item_ywhz_news_column_common_0".equals(tag)) {
            return new ItemYwhzNewsColumnCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_news_column_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZNEWSCOLUMNDEPARTMENT: {
          if ("layout/item_ywhz_news_column_department_0".equals(tag)) {
            return new ItemYwhzNewsColumnDepartmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_news_column_department is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZNEWSCOLUMNDEPARTMENTCHILD: {
          if ("layout/item_ywhz_news_column_department_child_0".equals(tag)) {
            return new ItemYwhzNewsColumnDepartmentChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_news_column_department_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZNEWSCOLUMNONE: {
          if ("layout/item_ywhz_news_column_one_0".equals(tag)) {
            return new ItemYwhzNewsColumnOneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_news_column_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZNEWSCOLUMNONECHILD: {
          if ("layout/item_ywhz_news_column_one_child_0".equals(tag)) {
            return new ItemYwhzNewsColumnOneChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_news_column_one_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZNEWSLISTCOMMON: {
          if ("layout/item_ywhz_news_list_common_0".equals(tag)) {
            return new ItemYwhzNewsListCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_news_list_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZNEWSLISTVIDEO: {
          if ("layout/item_ywhz_news_list_video_0".equals(tag)) {
            return new ItemYwhzNewsListVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_news_list_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZNEWSRECOMMENDLISTCOMMON: {
          if ("layout/item_ywhz_news_recommend_list_common_0".equals(tag)) {
            return new ItemYwhzNewsRecommendListCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_news_recommend_list_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZNEWSRECOMMENDLISTVIDEO: {
          if ("layout/item_ywhz_news_recommend_list_video_0".equals(tag)) {
            return new ItemYwhzNewsRecommendListVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_news_recommend_list_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZSEARCHLISTCOMMON: {
          if ("layout/item_ywhz_search_list_common_0".equals(tag)) {
            return new ItemYwhzSearchListCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_search_list_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYWHZSEARCHLISTVIDEO: {
          if ("layout/item_ywhz_search_list_video_0".equals(tag)) {
            return new ItemYwhzSearchListVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ywhz_search_list_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, since each of the sixteen cases either returns a
    // binding or throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null at once, before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The id is looked up the same way as in the single-view method. Only views[0] has its tag
    // checked, and a null tag there throws RuntimeException for a known layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the sixteen layouts gets a binding here, so every call that does not throw returns
    // null.
    return null;
  }

  /**
   * Reverses the tag check done in getDataBinder: a tag string is turned back into its R.layout
   * id. A null tag returns 0 without touching the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_0" returns R.layout.item. A tag not in the map gets null back from
    // HashMap.get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops a NullPointerException on unboxing, so unknown tags return 0, the same
    // value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, for example 3 gives "data". SparseArray.get
   * returns null for an id with no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The returned list always holds exactly one mapper, a new instance of the data binding
   * library's base adapters DataBinderMapperImpl.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds six entries, ids 0 to 5. Id 0 is "_all" and the others are the names of binding
   * variables.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemP");
      sKeys.put(2, "showAdd");
      sKeys.put(3, "data");
      sKeys.put(4, "position");
      sKeys.put(5, "addFlag");
    }
  }

  /**
   * Because this nested class is initialised only on first access to sKeys, the map is built on
   * the first getLayoutId call. Its keys must match the tag strings tested in getDataBinder, and
   * its values must be the resource ids used in INTERNAL_LAYOUT_ID_LOOKUP. A new layout needs
   * entries in all three places to resolve in both directions.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_base_weburl_0", cn.galretra.hangzhouwaizhuan.R.layout.activity_base_weburl);
      sKeys.put("layout/activity_news_column_list_0", cn.galretra.hangzhouwaizhuan.R.layout.activity_news_column_list);
      sKeys.put("layout/item_0", cn.galretra.hangzhouwaizhuan.R.layout.item);
      sKeys.put("layout/item_ywhz_department_all_column_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_department_all_column);
      sKeys.put("layout/item_ywhz_department_my_column_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_department_my_column);
      sKeys.put("layout/item_ywhz_news_column_common_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_common);
      sKeys.put("layout/item_ywhz_news_column_department_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_department);
      sKeys.put("layout/item_ywhz_news_column_department_child_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_department_child);
      sKeys.put("layout/item_ywhz_news_column_one_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_one);
      sKeys.put("layout/item_ywhz_news_column_one_child_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_column_one_child);
      sKeys.put("layout/item_ywhz_news_list_common_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_list_common);
      sKeys.put("layout/item_ywhz_news_list_video_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_list_video);
      sKeys.put("layout/item_ywhz_news_recommend_list_common_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_recommend_list_common);
      sKeys.put("layout/item_ywhz_news_recommend_list_video_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_recommend_list_video);
      sKeys.put("layout/item_ywhz_search_list_common_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_search_list_common);
      sKeys.put("layout/item_ywhz_search_list_video_0", cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_search_list_video);
    }
  }
}

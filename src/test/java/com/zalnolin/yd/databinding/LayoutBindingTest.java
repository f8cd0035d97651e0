/*
 * Inflates each layout listed in TABLE with the app theme and checks the binding that is produced.
 * Fragment layouts are inflated plainly and then bound with DataBindingUtil.bind; the others go
 * through DataBindingUtil.inflate. For every row, the binding class must be named after the
 * camel-cased layout plus BindingImpl. Each plain token must be a public binding field holding a
 * view with the matching id, and each # or ^ token must find a view by id whose own type, or whose
 * parent's type, matches. TABLE is the test's only input, so covering a new layout means adding a
 * row.
 */
package com.zalnolin.yd.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nnjyxr.gaoqingmap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout registered in DataBinderMapperImpl binds the way its screen binds it (activities by
 * layout id, fragments by the root's tag) into its Impl, and the fields the screens read are the
 * views with the ids the code switches on. "field=id" where they differ; "#id:Type" is a view the
 * screen finds by id and casts; "^id:Type" is the type of its parent (MyFragment casts the
 * spacer's layout params).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /**
     * Each row is space-separated: the layout name first, then tokens. tvPhone means field tvPhone
     * with id tvPhone; clearImage=ivClear means field clearImage with id ivClear;
     * #backs:RelativeLayout means the view with id backs is a RelativeLayout;
     * ^viewPla:RelativeLayout checks that view's parent instead. Long rows are joined with +, and
     * each continuation must keep its leading space so the split still separates the tokens.
     */
    private static final String[] TABLE = {
        "activity_about_me tvPhone tvAppName adLinearLayout imgIcon version #backs:RelativeLayout #tvTitle:TextView",
        "activity_add_poi bMapView ivMyLocation ivBack ivMapMinus ivMapPlus styleImg tvLo styleLayout ivShare tvTitle tvDesc noView",
        "activity_baidu_streetview panoramaView #backs:RelativeLayout",
        "activity_city_history notData recyclerView adLinearLayout #tvTitle:TextView",
        "activity_feed_back etContent btnSubmit adContainer #backs:RelativeLayout",
        "activity_fradienter number adLayout #gv_hv:ShuiPingView #clickFinish:View #tvTitle:TextView",
        "activity_gister checkAgreement editUserName editPassword editPhone ivBack tvClose agreementLayout btnRegister tvUserAgreement tvPrivacyPolicy adContainer",
        "activity_gw_details refreshLayout recyclerView linearLayout #ivRightImage:ImageView",
        "activity_login etName etPassword adContainer #clickFinish:View #btnRegis:View #tvLo:View",
        "activity_m viewPager item1Icon item2Icon item3Icon item4Icon item1Text item2Text item3Text item4Text item1Layout item2Layout item3Layout item4Layout adContainer",
        "activity_map_details222 imageView backButton topBar saveButton adContainer",
        "activity_maps backImageView #web_layout:LinearLayout #adLinearLayout:LinearLayout",
        "activity_maps_details summaryText updateTimeText openWebButton actionButton thumbnailImage #adLinearLayout:LinearLayout #tvTitle:TextView",
        "activity_mj_measure tvTitle ivBack ivMyLocation ivMapMinus ivMapPlus relWithdraw relClean featureEntry mapView lineTab areaTab lineTabIcon areaTabIcon linePanel areaPanel tvPerimeter tvArea tvLineLength adContainer",
        "activity_privacy adLayout #webView:LollipopFixedWebView #tvTitle:TextView",
        "activity_radar satelliteTypeLayout radarView tvLongitude tvLatitude locationLayout adContainer tvDirection tvAccuracy tvSatelliteCount #clickFinish:View",
        "activity_sea_add_lk addressRecycler addressRefreshLayout clearImage=ivClear searchLabel=tvSearchs addressInput dataLayout noDataLayout closeImage adLinearLayout",
        "activity_search_all recyclerView ivClear tvSearchs editSearch resultLayout emptyView refreshLayout adContainer #imgClose:View",
        "activity_share_app ivQrCode btnShare adContainer #tvTitle:TextView",
        "activity_southg compassImage tvDegree tvDirection adContainer #backs:RelativeLayout",
        "activity_spl_launch ivLogo tvAppName",
        "activity_web webView #backs:RelativeLayout",
        "fragment_city cityLayout cityRecycler=recyclerView cityImage=imgDownHistory",
        "fragment_find searchButton=tvClickKey viewPager=pager tabFirstLayout=linZqdt tabSecondLayout=linArqj tabThirdLayout=linTsqq tabFourthLayout=linTwqq"
            + " tabFirstText=tv1 tabSecondText=tv2 tabThirdText=tv3 tabFourthText=tv4 tabFirstMark=img1 tabSecondMark=img2 tabThirdMark=img3 tabFourthMark=img4"
            + " tabFirstIndicator=iconArrow tabSecondIndicator=iconArrow2 tabThirdIndicator=iconArrow3 tabFourthIndicator=iconArrow4",
        "fragment_find2 refreshLayout recyclerView",
        "fragment_gw recyclerView2 recyclerView linSpBtn tvGwArrowHint arrowImage=arrow",
        "fragment_map map myLocationButton=ivMyLocation mapPlusButton=ivMapPlus mapMinusButton=ivMapMinus styleImage=styleImg styleImage2=styleImg2"
            + " styleImage3=styleImg3 noContainerLayout=llMapNoContainer mapSearchLayout=mapSearch",
        "fragment_me clickHttp clickShared imgAlg3 linLoginNotVip rootVisibleLogo viewPla ^viewPla:RelativeLayout #clickLogOut:RelativeLayout #tvLoginHeaderStatue:ImageView"
            + " #tvNotLogin:TextView #clickOutLogin:RelativeLayout #aboutCardView:RelativeLayout #cardFeekClick:RelativeLayout #clickPrivacy:RelativeLayout",
    };

    @Test
    public void everyRegisteredLayoutBindsIntoItsImplWithTheViewsTheScreensRead() throws Exception {
        // Wraps the application in AppTheme, so the layouts inflate with the app's theme
        // attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String row : TABLE) {
            String[] t = row.split(" ");
            // Looks up the layout id by name through reflection, so a misspelt layout name fails
            // with NoSuchFieldException.
            int layout = R.layout.class.getField(t[0]).getInt(null);
            // Fragment rows bind an already inflated root, whose tag selects the binding; activity
            // rows inflate by layout id. This matches how each kind of screen builds its binding.
            ViewDataBinding binding = t[0].startsWith("fragment")
                    ? DataBindingUtil.bind(inflater.inflate(layout, null))
                    : DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(t[0], binding);
            String name = binding.getClass().getSimpleName();
            // Example: activity_about_me becomes ActivityAboutMe, so the class must be
            // ActivityAboutMeBindingImpl; the layout name serves as the failure message.
            assertEquals(t[0], camel(t[0]) + "BindingImpl", name);
            View root = binding.getRoot();
            for (int i = 1; i < t.length; i++) {
                if (t[i].startsWith("#") || t[i].startsWith("^")) {
                    String[] p = t[i].substring(1).split(":");
                    // For a # token, a missing id leaves v null, and isInstance of null is false,
                    // so the assertion fails with the row and token in its message.
                    View v = root.findViewById(R.id.class.getField(p[0]).getInt(null));
                    // For ^ the parent is checked; for example, the spacer's parent must be a
                    // RelativeLayout so that its layout params can be cast.
                    Object o = t[i].startsWith("^") ? v.getParent() : v;
                    assertTrue(t[0] + " " + t[i], type(p[1]).isInstance(o));
                    continue;
                }
                String[] p = t[i].split("=");
                // Without =, the field and the id share one name.
                String id = p.length > 1 ? p[1] : p[0];
                // getField finds only public fields, which generated binding fields are; a missing
                // field throws NoSuchFieldException.
                View v = (View) binding.getClass().getField(p[0]).get(binding);
                assertNotNull(t[0] + "." + p[0], v);
                // Comparing ids makes a field bound to the wrong view fail even when its type
                // fits.
                assertEquals(t[0] + "." + p[0], R.id.class.getField(id).getInt(null), v.getId());
            }
        }
    }

    /**
     * Splits on underscores and upper-cases the first letter of each part: fragment_find2 becomes
     * FragmentFind2.
     */
    private static String camel(String layout) {
        StringBuilder b = new StringBuilder();
        for (String part : layout.split("_")) {
            b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return b.toString();
    }

    /**
     * Tries android.view, then android.widget, then the app's view package, and returns the first
     * class found; for example, ShuiPingView resolves in com.zalnolin.yd.view. A name found in
     * none of them throws ClassNotFoundException.
     */
    private static Class<?> type(String simple) throws ClassNotFoundException {
        for (String pkg : new String[]{"android.view.", "android.widget.", "com.zalnolin.yd.view."}) {
            try {
                return Class.forName(pkg + simple);
            } catch (ClassNotFoundException ignored) {
            }
        }
        throw new ClassNotFoundException(simple);
    }
}

/*
 * Hosts four top-level screens behind a bottom navigation bar. onCreate sets the layout and takes
 * the support fragment manager, which initFragment needs, before calling initFragment.
 * initFragment builds one fragment per tab, adds four items, styles the bar and installs a
 * listener that replaces the fragment container's contents with the fragment for the tapped
 * position. The home fragment is placed at start with the same replace call.
 */
package my.welvovex.ramadanraya.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.Bind;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.fragment.FeedFragment;
import my.welvovex.ramadanraya.fragment.HomeFragment;
import my.welvovex.ramadanraya.fragment.NotificationFragment;
import my.welvovex.ramadanraya.fragment.ProfileFragment;

public class MainActivity extends BaseActivity {

    @Bind(R.id.bottom_navigation)
    protected AHBottomNavigation bottomNavigation;

    /**
     * Kept as a field because the tab listener uses it after onCreate returns.
     */
    FragmentManager fm;
    /**
     * Each fragment is created once in initFragment and the same instance is reused every time its
     * tab is tapped, rather than being recreated.
     */
    Fragment fragmentHome;
    Fragment fragmentNotification;
    Fragment fragmentFeed;
    Fragment fragmentProfile;
    AHBottomNavigationItem item1;
    AHBottomNavigationItem item2;
    AHBottomNavigationItem item3;
    AHBottomNavigationItem item4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        fm = getSupportFragmentManager();
        initFragment();
    }

    private void initFragment() {

        fragmentHome = new HomeFragment();
        fragmentNotification = new NotificationFragment();
        fragmentFeed = new FeedFragment();
        fragmentProfile = new ProfileFragment();

        // The order of the addItem calls below sets the tab positions 0 to 3 that the listener
        // switches on, so reordering them needs the switch reordered too.
        item1 = new AHBottomNavigationItem(R.string.home, R.drawable.ic_home, R.color.colorPrimary);
        item2 = new AHBottomNavigationItem(R.string.notification, R.drawable.ic_notification, R.color.colorPrimary);
        item3 = new AHBottomNavigationItem(R.string.feed, R.drawable.ic_feed, R.color.colorPrimary);
        item4 = new AHBottomNavigationItem(R.string.my_profile, R.drawable.ic_profile, R.color.colorPrimary);

        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item3);
        bottomNavigation.addItem(item4);

        bottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.cyan));
        // Keeps the bar in place instead of letting it slide away on scroll.
        bottomNavigation.setBehaviorTranslationEnabled(false);

        bottomNavigation.setAccentColor(getResources().getColor(R.color.white));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.white_light));

        // Shows the title on every tab, not only on the selected one.
        bottomNavigation.setForceTitlesDisplay(true);
        bottomNavigation.setNotificationBackgroundColor(Color.parseColor("#125688"));

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // wasSelected is ignored, so tapping the current tab replaces its fragment with
                // itself. Position 0 and any position outside 0 to 3 both show home.
                switch (position){
                    case 0:
                        fm.beginTransaction().replace(R.id.fragment_container, fragmentHome).commit();
                        break;
                    case 1:
                        fm.beginTransaction().replace(R.id.fragment_container, fragmentNotification).commit();
                        break;
                    case 2:
                        fm.beginTransaction().replace(R.id.fragment_container, fragmentFeed).commit();
                        break;
                    case 3:
                        fm.beginTransaction().replace(R.id.fragment_container, fragmentProfile).commit();
                        break;
                    default:
                        fm.beginTransaction().replace(R.id.fragment_container, fragmentHome).commit();
                        break;
                }
                return true;
            }
        });

        // Fills the container with home at start so the screen isn't empty before the first tap.
        fm.beginTransaction().replace(R.id.fragment_container, fragmentHome).commit();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}

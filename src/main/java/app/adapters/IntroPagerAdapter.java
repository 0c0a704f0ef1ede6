/*
 * Supplies the pages of an intro ViewPager from a list of IntroModel slides, building each page's
 * view when it is needed. instantiateItem inflates a slide layout and fills in its headline,
 * description and background. It then adds the page to the container and returns the view itself
 * as the page key, which isViewFromObject and destroyItem depend on.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.IntroModel;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {

    private Context context;
    private List<IntroModel> slides;



    public IntroPagerAdapter(Context context, List<IntroModel> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by their own view, so this is an identity check against the view that instantiateItem
        // returned.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater comes from the stored context rather than from the container. Because the
        // root is null, the layout_ attributes on the slide layout's root are not applied at
        // inflation.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.slide_screen_layout, null);

        ImageView imageView = view.findViewById(R.id.slideImg);

        RelativeLayout slideLayout = view.findViewById(R.id.slideLayout);

        TextView headlineText = view.findViewById(R.id.headline);
        TextView descriptionText = view.findViewById(R.id.slide_description);

        headlineText.setText(slides.get(position).getHeadLine());
        descriptionText.setText(slides.get(position).getDescription());

        // getImage is used as a drawable resource id for the page background, not as a URL path
        // like the images in the list adapters.
        slideLayout.setBackgroundResource(slides.get(position).getImage());

        // The page is added here and removed in destroyItem, so the container only holds live pages.
        container.addView(view);

        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

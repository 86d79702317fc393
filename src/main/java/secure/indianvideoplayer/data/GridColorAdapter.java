/*
 * Feeds the color-picker grid. Each item is a color resource id, and each cell is a plain View
 * filled with that color and forced square. There are thirty ids, the last being the platform's
 * transparent, and positions follow the array order, so position 3 is R.color.blue.
 */
package secure.indianvideoplayer.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import secure.indianvideoplayer.R;

//a square of each color, in the colors arrays' order
public class GridColorAdapter extends ArrayAdapter<Integer>
{
    public GridColorAdapter( Context context )
    {
        super( context, 0, new Integer[]{R.color.royal_blue, R.color.light_blue, R.color.sky_blue, R.color.blue, R.color.royal_green, R.color.forest_green, R.color.light_green, R.color.green, R.color.lime, R.color.brown, R.color.dark_brown, R.color.indigo, R.color.purple, R.color.deep_purple, R.color.light_pink, R.color.pink, R.color.royal_pink, R.color.royal_orange, R.color.orange, R.color.red, R.color.dark_red, R.color.yellow, R.color.amber, R.color.white, R.color.black, R.color.gray, R.color.dark_gray, R.color.light_gray, R.color.dark_magenta, android.R.color.transparent} );
    }

    @Override
    public View getView( int i, View convertView, ViewGroup parent )
    {
        View cell = convertView != null ? convertView : new View( getContext() )
        {
            @Override
            protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
            {
                //as high as it is wide
                super.onMeasure( widthMeasureSpec, widthMeasureSpec );
            }
        };
        // getItem gives a resource id, not a color, so it is resolved on every bind. A recycled
        // cell is only recolored.
        cell.setBackgroundColor( getContext().getResources().getColor( getItem( i ) ) );
        return cell;
    }
}

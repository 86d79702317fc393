/*
 * Lets the user pick a toolbar colour from a grid and saves the grid position, not the colour,
 * under key "color" in the private "COLOR" preferences file. VideoList reads the same key and
 * indexes its own copy of the colours array with it, so both arrays must keep the same order and
 * length. The saved index is applied to the toolbar background in onCreate and again in every
 * onResume.
 */
package secure.indianvideoplayer.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import secure.indianvideoplayer.R;
import secure.indianvideoplayer.data.GridColorAdapter;

/**
 * The colors array holds 30 colour resource ids, the last being the platform's transparent colour,
 * so valid saved indexes run from 0 to 29.
 */
public class SettingsActivity extends AppCompatActivity
{

	//data members
	Integer[] colors = {R.color.royal_blue, R.color.light_blue, R.color.sky_blue, R.color.blue, R.color.royal_green, R.color.forest_green, R.color.light_green, R.color.green, R.color.lime, R.color.brown, R.color.dark_brown, R.color.indigo, R.color.purple, R.color.deep_purple, R.color.light_pink, R.color.pink, R.color.royal_pink, R.color.royal_orange, R.color.orange, R.color.red, R.color.dark_red, R.color.yellow, R.color.amber, R.color.white, R.color.black, R.color.gray, R.color.dark_gray, R.color.light_gray, R.color.dark_magenta, android.R.color.transparent};
    /**
     * Assigned in onCreate and read again in onResume, which runs after onCreate, so it is never
     * null there.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    ImageView backgroundView;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
       //to lay the content out behind the status bar

        setContentView( R.layout.activity_settings );
        // The translucent status flag is set only on API 19 exactly; other versions rely on the
        // layout flags set above.
        if ( Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT )
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );

        prefs = getSharedPreferences( "COLOR", MODE_PRIVATE );
        editor = prefs.edit();
        backgroundView = ( ImageView ) findViewById( R.id.toolBack );           //to set the background for toolbar
        // With nothing saved the index defaults to 0, giving royal_blue; a stored index must stay
        // below colors.length or the lookup throws.
        backgroundView.setBackgroundColor( getResources().getColor( colors[prefs.getInt( "color", 0 )] ) );

        Toolbar toolbar = ( Toolbar ) findViewById( R.id.toolbar );                                         //to add a toolbar to the page
        setSupportActionBar( toolbar );                                                               // to register that the toolbar is the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );                                                //to set the appropriate axn buttons for the toolbar
        getSupportActionBar().setDisplayShowHomeEnabled( true );



        // Finds the same R.id.toolBack view as backgroundView; it is final so the anonymous click
        // listener can capture it.
        final ImageView toolBackView = ( ImageView ) findViewById( R.id.toolBack );
        GridView colorGridView = ( GridView ) findViewById( R.id.colorss );                 //to find the colors grid
        GridColorAdapter adapter = new GridColorAdapter( this );
        colorGridView.setAdapter( adapter );                                                //to create the grid and add the appropriate colors to the themes
        colorGridView.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int i, long l )
            {
                // The grid position i indexes colors directly, so grid cell i is taken to show
                // colors[i]; tapping the fifth cell (i = 4) paints royal_green and stores 4.
                toolBackView.setBackgroundColor( getResources().getColor( colors[i] ) );
                editor.putInt( "color", i );
                // commit writes synchronously, so the new index is on disk before any other screen
                // resumes and reads it.
                editor.commit();

            }
        } );

        toolbar.setNavigationOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                // The toolbar's up arrow acts like the back key and returns to the previous
                // screen.
                onBackPressed();

            }
        } );


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the saved colour whenever this screen comes back to the front.
        backgroundView.setBackgroundColor(getResources().getColor(colors[prefs.getInt("color", 0)]));
    }
}

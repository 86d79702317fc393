/*
 * Lists the videos of one folder, or the results of a search query, in a RecyclerView backed by a
 * database cursor, and opens the player when a row is tapped. onCreate opens VideoDatabase,
 * chooses findVideos or getVideosInFolder depending on whether the launching intent is
 * ACTION_SEARCH, and keeps the cursor and database open until onDestroy closes them. A tap moves
 * the cursor to that row, stores its path in AppState.videoPath and passes its position and name
 * to VideoView. The toolbar colour is the index saved by SettingsActivity, reapplied on every
 * resume; a native ad loads only while a network is present.
 */
package secure.indianvideoplayer.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import secure.indianvideoplayer.R;
import secure.indianvideoplayer.data.VideoDatabase;
import secure.indianvideoplayer.data.VideoListAdapter;

public class VideoList extends AppCompatActivity
{
	//data members
	Integer[] colors = {R.color.royal_blue, R.color.light_blue, R.color.sky_blue, R.color.blue, R.color.royal_green, R.color.forest_green, R.color.light_green, R.color.green, R.color.lime, R.color.brown, R.color.dark_brown, R.color.indigo, R.color.purple, R.color.deep_purple, R.color.light_pink, R.color.pink, R.color.royal_pink, R.color.royal_orange, R.color.orange, R.color.red, R.color.dark_red, R.color.yellow, R.color.amber, R.color.white, R.color.black, R.color.gray, R.color.dark_gray, R.color.light_gray, R.color.dark_magenta, android.R.color.transparent};
    Toolbar toolbar;
    SharedPreferences prefs;
    ImageView backgroundView;
    /**
     * Opened in onCreate and closed in onDestroy; the adapter reads rows from cursor for the whole
     * life of the screen.
     */
    VideoDatabase db;
    Cursor cursor;

    //code to check whether the mobile is connected to the internet
    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = ( ConnectivityManager ) getSystemService( CONNECTIVITY_SERVICE );
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no default network exists;
        // isConnectedOrConnecting is also true while a connection is still being set up.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );       //to lay the content out behind the status bar
        setContentView( R.layout.activity_video_list );
        if ( isNetworkAvailable() )
        {
            //code to display ads when connected to the internet
            NativeExpressAdView adView = ( NativeExpressAdView ) findViewById( R.id.adView3 );
            // Visibility is changed only on this branch, so offline the ad view keeps whatever
            // visibility the layout gives it.
            adView.setVisibility( View.VISIBLE );
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd( adRequest );
        }
        prefs = getSharedPreferences( "COLOR", MODE_PRIVATE );

        backgroundView = ( ImageView ) findViewById( R.id.toolBack );
        // Uses the same index-into-colors rule as SettingsActivity, defaulting to 0 when no colour
        // was saved.
        backgroundView.setBackgroundColor( getResources().getColor( colors[prefs.getInt( "color", 0 )] ) );
        toolbar = ( Toolbar ) findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowHomeEnabled( true );
        toolbar.setNavigationOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                onBackPressed();
            }
        } );

        // The translucent status flag applies only on API 19 exactly.
        if ( Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT )
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );



        db = new VideoDatabase( this );               //object for the db created
        // The database must be opened before either query below runs.
        db.open();
        RecyclerView videoList = ( RecyclerView ) findViewById( R.id.videoList );           //to find the video list
        // For a search intent the query text replaces the folder name, so a search for "trip"
        // gives the title "trip" and calls findVideos("trip").
        String name = getIntent().getStringExtra( "Folder" );
        boolean search = Intent.ACTION_SEARCH.equals( getIntent().getAction() );
        if ( search )
            name = getIntent().getStringExtra( SearchManager.QUERY );
        // Stores the folder name or search query in shared static state.
        AppState.folderName = name;
        getSupportActionBar().setTitle( name );
        cursor = search ? db.findVideos( name ) : db.getVideosInFolder( name );
        // The list's own size does not depend on the adapter's contents, which lets RecyclerView
        // skip relayout when items change.
        videoList.setHasFixedSize( true );
        videoList.setLayoutManager( new LinearLayoutManager( this ) );              //to create a linear list for the videos to be  displayed
        videoList.setItemAnimator( new DefaultItemAnimator() );

        VideoListAdapter videoListAdapter = new VideoListAdapter( this, cursor, new VideoListAdapter.OnVideoClickListener()
        {
            @Override
            public void onVideoClick( int i )              //displays the video selected when the user taps on the videos
            {
                // The click position i is used as the cursor row, so the cursor must be moved
                // before its columns are read.
                cursor.moveToPosition( i );
                // The path is kept globally rather than put in the intent, so VideoView reads it
                // from AppState.
                AppState.videoPath = cursor.getString( cursor.getColumnIndex( "path" ) );
                Intent in = new Intent( VideoList.this, VideoView.class );
                String videofilename = cursor.getString( cursor.getColumnIndex( "name" ) );
                // VideoView must read these extras back by exactly these key strings.
                in.putExtra( "songpostion", i );             // such data is passed to the videoview class to display the cvideo selected
                in.putExtra( "videofilename", videofilename );
                startActivity( in );
            }
        } );
        videoList.setAdapter( videoListAdapter );


    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        getMenuInflater().inflate( R.menu.main_menu, menu );
        final SearchView searchView = ( SearchView ) menu.findItem( R.id.action_search ).getActionView();       //to find the search option
        final SearchManager searchManager = ( SearchManager ) getSystemService( Context.SEARCH_SERVICE );
        // Binds the search box to this activity's searchable configuration; queries sent back as
        // ACTION_SEARCH intents are read in onCreate through SearchManager.QUERY.
        searchView.setSearchableInfo( searchManager.getSearchableInfo( getComponentName() ) );
        if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ) {
            // setElevation exists only from API 21, hence the version check.
            searchView.setElevation( 3f );
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem )
    {
        Intent intent;

        // handle item selection
        switch ( menuItem.getItemId() )
        {
            // Opens the colour picker; the new colour shows here when onResume runs on return.
            case R.id.theme:
                intent = new Intent( this, SettingsActivity.class );
                startActivity( intent );
                return true;
            default:
                // Other items, such as the home button, fall through to the default handling.
                return super.onOptionsItemSelected( menuItem );
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a colour changed in SettingsActivity while this screen was in the background.
        backgroundView.setBackgroundColor(getResources().getColor(colors[prefs.getInt("color", 0)]));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cursor is closed before the database that produced it.
        cursor.close();
        db.close();
    }
}

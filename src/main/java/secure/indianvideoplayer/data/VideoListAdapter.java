/*
 * Binds a cursor of video rows to a RecyclerView. The item count is the cursor's row count, and
 * each bind moves the shared cursor to its position and shows that row's name. A click reports the
 * holder's adapter position to the listener, which can map it back to the same cursor row.
 */
package secure.indianvideoplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import secure.indianvideoplayer.R;

//row i shows the name in cursor row i
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public interface OnVideoClickListener
    {
        void onVideoClick( int i );
    }

    Context context;
    Cursor cursor;
    OnVideoClickListener listener;

    public VideoListAdapter( Context context, Cursor cursor, OnVideoClickListener listener )
    {
        this.context = context;
        this.cursor = cursor;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
    {
        // The row layout's root must be a TextView, because binding casts itemView to one. The
        // empty subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder( LayoutInflater.from( context ).inflate( R.layout.video_row, parent, false ) )
        {
        };
    }

    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder holder, int position )
    {
        cursor.moveToPosition( position );
        ( ( TextView ) holder.itemView ).setText( cursor.getString( cursor.getColumnIndex( "name" ) ) );
        holder.itemView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                // The position is read at click time rather than captured at bind time, so it
                // stays right after the holder is rebound. It can be NO_POSITION (-1) while a
                // change is pending.
                listener.onVideoClick( holder.getAdapterPosition() );
            }
        } );
    }

    @Override
    public int getItemCount()
    {
        return cursor.getCount();
    }
}

/*
 * Shows stored karaoke recordings (EnregisObject) from a Realm-backed adapter as cards with a
 * title, the recorded date plus its relative age, and a note frame. Tapping a card opens
 * myKaraokeDetail with the record's fields packed into a string array, but only when the file at
 * its path still exists. The remove button deletes that file, pauses the shared static player,
 * deletes the matching Realm row and notifies the RecyclerView. The reference time for relative
 * ages is taken once when the adapter is built, and the Realm comes from the RealControler
 * singleton, which must exist before the first bind.
 */
package com.obrabex.karaoke.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.obrabex.karaoke.Modele.EnregisObject;
import com.obrabex.karaoke.R;
import com.obrabex.karaoke.Realm.RealControler;
import com.obrabex.karaoke.myKaraokeDetail;

import io.realm.Realm;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RealmAdapter extends RealmRecyclerViewAdapter<EnregisObject> {
    final Context context;

    public static MediaPlayer  player;
    private Realm realm;
    public Typeface font;
    public Date date,date1;
    public SimpleDateFormat formatter;



    public RealmAdapter(Context context) {
        this.context = context;
        font = Typeface.createFromAsset(context.getAssets(), "fonts/Kite.ttf");
         formatter = new SimpleDateFormat("yyyy-MM-dd, HH:mm");
        try {

           // Formatting the current time with the same pattern and parsing it back truncates it to
           // whole minutes, matching the precision of stored dates; on a ParseException, date
           // stays null.
           date =  formatter.parse(DateFormat.format("yyyy-MM-dd, HH:mm", Calendar.getInstance()).toString());
        } catch (ParseException e) {
        }


    }


    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_mykaraoke, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        realm = RealControler.getInstance().getRealm();
        final EnregisObject book = getItem(position);



        // cast the generic view holder to our specific one
        final CardViewHolder holder = (CardViewHolder) viewHolder;
        // set the text values based on our data structure
        holder.itemView.setId(position);

        holder.title.setTypeface(font);
        holder.title.setText(book.getTitle());


        holder.date.setTypeface(font);




        // "walo" hides the note frame, "encours" shows "...", and any other value is displayed as
        // the note text itself.
        if(book.getNote().equals("walo")){
            holder.framenote.setVisibility(View.GONE);}
        else if(book.getNote().equals("encours")){
            holder.framenote.setVisibility(View.VISIBLE);
            holder.textnote.setText("...");
            holder.textnote.setTypeface(font);

        }else{
            holder.textnote.setTypeface(font);

            holder.framenote.setVisibility(View.VISIBLE);
            holder.textnote.setText(book.getNote());}





        // Stored dates must follow the yyyy-MM-dd, HH:mm pattern; if parsing fails, date1 keeps
        // the value left by the previous bind.
        try {
           date1 =  formatter.parse(book.getDate());
        } catch (ParseException e) {
        }
        // keep this item's date for the click handler; the field is overwritten by later binds
        final Date bookDate = date1;

        // With DAY_IN_MILLIS as the minimum resolution the age is worded in whole days, so a
        // recording dated two days before the adapter was created reads as 2 days ago.
        holder.date.setText(""+book.getDate()+" (" + DateUtils.getRelativeTimeSpanString(date1.getTime(),date.getTime(), DateUtils.DAY_IN_MILLIS)+")");



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(new File(book.getLien()).exists()){
                Intent i = new Intent(context, myKaraokeDetail.class);

                String[] monObjet;
                // The array has no keys, so this order (image, path, title, id, note, date text)
                // is what any reader of MyArray must index by.
                monObjet = new String[]{
                        book.getImg(),
                        book.getLien(),
                        book.getTitle(),
                        book.getId()+"",
                        book.getNote(),
                        book.getDate()+" (" + DateUtils.getRelativeTimeSpanString(bookDate.getTime(),date.getTime(), DateUtils.DAY_IN_MILLIS)

                };

                Bundle bundle = new Bundle();
                bundle.putStringArray("MyArray", monObjet);
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }else {
                    Toast.makeText(context,R.string.fnexistepas,Toast.LENGTH_LONG).show();
                }
        }
        });


        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File f = new File(book.getLien());
                if(f.exists()) {
                    f.delete();
                }
                if(player!=null){
                    if(player.isPlaying()){player.pause();}

                }

               realm.beginTransaction();
                // Every row with this path is fetched but only the last one is removed, so one tap
                // deletes a single row even when paths repeat.
                realm.where(EnregisObject.class).equalTo("lien",book.getLien()).findAll().removeLast();

                realm.commitTransaction();
                // getAdapterPosition gives the row's current place, which can differ from the
                // position it was bound at once earlier rows have been removed.
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });



    }

    @Override
    public int getItemCount() {
        return getRealmAdapter() != null ? getRealmAdapter().getCount() : 0;
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public ToggleButton playpauseb;
        public TextView title,date,textnote;
        public Button remove;
        public FrameLayout framenote;

        public CardViewHolder(final View view) {
            super(view);
            playpauseb = view.findViewById(R.id.playPauseButton);
            title = view.findViewById(R.id.marec);
            remove = view.findViewById(R.id.remove);
            date = view.findViewById(R.id.date);
            framenote = view.findViewById(R.id.framenote);
            textnote = view.findViewById(R.id.textnote);

        }
    }



}

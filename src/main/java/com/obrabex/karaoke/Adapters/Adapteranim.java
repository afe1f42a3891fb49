/*
 * Feeds a RecyclerView with Result rows and inserts banner ad rows at adapter positions 2, 9 and
 * 20. getItemViewType fixes where banners go, getItemCount adds one row per banner that falls
 * inside the list, and onBindViewHolder maps each item position back to its Result index. The
 * Result list and context sit in static fields shared with the static ViewHolder, whose click
 * handler opens MainActivity with a copy of the tapped Result. Building a new adapter replaces
 * that shared list for every instance.
 */
package com.obrabex.karaoke.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.obrabex.karaoke.MainActivity;
import com.obrabex.karaoke.Modele.Result;
import com.obrabex.karaoke.R;
import com.squareup.picasso.Picasso;

import hari.bounceview.BounceView;

import java.util.List;

public class Adapteranim extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BANIERE = 1 ;
    private static final int ITEM =0 ;
    public static List<Result> mDataset;
    public static Context cont;

    public Adapteranim(Context context, List<Result> data) {
        mDataset = data;
        cont = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                View viewItem = inflater.inflate(R.layout.item_recycler, parent, false);
                viewHolder = new ViewHolder(viewItem);
                break;
            case BANIERE:

                View viewBaniere = inflater.inflate(R.layout.item_adview, parent, false);
                viewHolder = new Baniere(viewBaniere);




        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                final ViewHolder holder1 = (ViewHolder) holder;
                // The Result's index is the position less the banners above it.
                int index = position;
                // For position 10 the loop finds banners at 2 and 9, so index becomes 8.
                for (int p = 0; p < position; p++) {
                    if (getItemViewType(p) == BANIERE) index--;
                }
               Picasso.with(cont).load(mDataset.get(index).getimage()).placeholder(R.drawable.fondrecycler).into(holder1.img);
                holder1.name.setTypeface(Typeface.createFromAsset(cont.getAssets(), "fonts/Kite.ttf"));
                holder1.name.setText(mDataset.get(index).getname());
                // The view id holds the Result's index so onClick can find the row again with
                // v.getId().
                holder1.itemView.setId(index);
                // A news value of 0 shows the badge and any other value hides it; both branches
                // are needed because a recycled view may still show the badge from an earlier row.
                if(mDataset.get(index).getnews()==0){
                    holder1.news.setVisibility(View.VISIBLE);
                }else {
                    holder1.news.setVisibility(View.GONE);

                }


                break;
            case BANIERE:




        }
    }

    // Obternir la liste de données
    public static List<Result> getData() {
        return mDataset;
    }
    // Obtennir la totalité de données contenues dans Recyclerview
    @Override
    public int getItemCount() {
        // Each banner that comes before the last Result adds a row.
        int count = mDataset.size();
        // The bound grows as banners are counted, so later banner positions are reached: with 10
        // Results the loop hits 2 and 9 and returns 12, and with 20 Results it also hits 20 and
        // returns 23.
        for (int p = 0; p < count; p++) {
            if (getItemViewType(p) == BANIERE) count++;
        }
        return count;
    }
    @Override
    public int getItemViewType(int position) {
        return (position == 2 || position == 9 || position == 20)? BANIERE : ITEM;
    }



  protected class Baniere extends RecyclerView.ViewHolder {
     private AdView mAdView;

        public Baniere(View itemView) {
            super(itemView);

            mAdView = itemView.findViewById(R.id.adView);

        }
    }


  public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView name;
        public ImageView img;
      public ImageView news;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textdessinktba);
            news = itemView.findViewById(R.id.imgnews);
            img = itemView.findViewById(R.id.img_recycler);
            itemView.setOnClickListener(this);
          BounceView.addAnimTo(itemView);


        }



        @Override
        public void onClick(View v) {

          // The flag set below is required because cont is whatever context built the adapter, and
          // starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
          Intent i = new Intent (cont,MainActivity.class);



            // v.getId() is the Result index stored during binding, so the copy takes name, url,
            // image and news from the tapped row rather than from its adapter position.
            Result res = new Result(mDataset.get(v.getId()).getname(),mDataset.get(v.getId()).geturl(),mDataset.get(v.getId()).getimage(),mDataset.get(v.getId()).getnews());
            i.putExtra("resultat",res);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           cont.startActivity(i);

        }


    }

}

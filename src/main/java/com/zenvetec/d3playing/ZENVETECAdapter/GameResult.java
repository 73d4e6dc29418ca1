/*
 * Shows a list of DashboardGame objects as rows of the game_result layout, with each game's name
 * and result in two TextViews. RecyclerView calls onCreateViewHolder to inflate a row and
 * onBindViewHolder to fill the row at a position. getItemCount limits those positions to the
 * list's size. The adapter keeps the caller's list itself rather than a copy, so later changes to
 * that list appear only after the adapter is notified of them.
 */
package com.zenvetec.d3playing.ZENVETECAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.d3playing.R;
import com.zenvetec.d3playing.model.DashboardGame;

import java.util.List;

public class GameResult extends RecyclerView.Adapter<GameResult.ViewHolder> {   // game_result, a row a game

    Context context;
    List<DashboardGame> games;

    public GameResult(Context context, List<DashboardGame> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, while the parent still
        // supplies its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.game_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(games.get(position).getName());
        holder.result.setText(games.get(position).getResult());
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Finds the two TextViews once for each inflated row, so binding a recycled row only sets
     * text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, result;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            result = view.findViewById(R.id.result);
        }
    }
}

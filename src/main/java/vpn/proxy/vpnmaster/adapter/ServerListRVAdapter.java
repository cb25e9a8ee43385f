/*
 * Binds each Server of a list to a row inflated from server_list_view, showing its flag, its name
 * and, on locked rows, a lock. Clicks go back to the NavItemClickListener. Locked rows call
 * unLockServerClicked with the clicked view, and free rows call clickedItem; both pass the row's
 * current adapter position.
 */
package vpn.proxy.vpnmaster.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vpn.proxy.vpnmaster.R;
import vpn.proxy.vpnmaster.interfaces.NavItemClickListener;
import vpn.proxy.vpnmaster.model.Server;

/**
 * A row a server. The first FREE_SERVERS are free; the rest show a lock and must be unlocked.
 */
public class ServerListRVAdapter extends RecyclerView.Adapter<ServerListRVAdapter.MyViewHolder> {
    private static final int FREE_SERVERS = 5;
    /**
     * The list is held, not copied, so changes to it show only after the adapter is notified.
     */
    private ArrayList<Server> serverLists;
    private NavItemClickListener listener;

    public ServerListRVAdapter(ArrayList<Server> serverLists, NavItemClickListener listener) {
        this.serverLists = serverLists;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Server server = serverLists.get(position);
        holder.serverIcon.setImageURI(Uri.parse(server.getFlagUrl()));
        holder.serverCountry.setText(server.getCountry());
        // Locking depends on position alone: with FREE_SERVERS at 5, positions 0 to 4 are free and
        // 5 onward are locked, whatever the server.
        boolean locked = position >= FREE_SERVERS;
        holder.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (locked) {
                // The position is read at click time, not bind time, so a row that moved since
                // binding reports where it is now. It can be NO_POSITION (-1) during a layout
                // change, while locked stays as it was at bind.
                listener.unLockServerClicked(holder.getAdapterPosition(), v);
            } else {
                listener.clickedItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return serverLists.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView serverIcon;
        TextView serverCountry;
        ImageView lock;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            serverIcon = itemView.findViewById(R.id.iconImg);
            serverCountry = itemView.findViewById(R.id.countryTv);
            lock = itemView.findViewById(R.id.lockImg);
        }
    }
}

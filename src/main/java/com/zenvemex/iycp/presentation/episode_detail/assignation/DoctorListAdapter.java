/*
 * Recycler adapter over a list of doctors. Every row is built with the same Dimensions colors and
 * click listener, and later pages are appended in place so earlier rows keep their positions.
 */
package com.zenvemex.iycp.presentation.episode_detail.assignation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchTextBinding;

import app.login.BindingFactory;

import app.model3.Dimensions;
import app.model3.GroupedItem;

import java.util.List;

public class DoctorListAdapter extends RecyclerView.Adapter<DoctorViewHolder>
{
    private final Dimensions dimensions;
    private final List<GroupedItem> doctors;
    private final DoctorViewHolder.OnDoctorClickListener listener;

    public DoctorListAdapter(Dimensions dims, List<GroupedItem> doctors, DoctorViewHolder.OnDoctorClickListener listener)
    {
        dimensions = dims;
        // The list is held as given, not copied. appendDoctors adds to it, so the caller's list
        // must be modifiable, or addAll throws.
        this.doctors = doctors;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return doctors.size();
    }

    public void appendDoctors(List<GroupedItem> items)
    {
        int sizeBefore = doctors.size();
        doctors.addAll(items);
        // Insertion starts at the old size. For example, with 50 rows and 50 new ones, positions
        // 50 to 99 are reported as inserted.
        notifyItemRangeInserted(sizeBefore, items.size());
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = BindingFactory.inflaterFor(parent);
        SwitchTextBinding binding = SwitchTextBinding.inflate(inflater, parent, false);
        return new DoctorViewHolder(binding, dimensions, listener);
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position)
    {
        // Only the row's doctor changes per bind. The colors were applied once when the holder was
        // created.
        GroupedItem doctor = doctors.get(position);
        holder.bind(doctor);
    }
}

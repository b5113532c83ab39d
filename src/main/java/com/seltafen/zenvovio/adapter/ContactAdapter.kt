/*
 * Shows contacts in a RecyclerView with text search, an initial-letter section index and optional
 * selection of contacts by mobile number. Rows and the item count read filteredContacts, which
 * starts as a copy of contacts; the Filter rebuilds it from the full list and sets the filtering
 * flag. getSections scans the full list and fills sectionPositions, which getPositionForSection
 * and the row binder both read, so getSections must run before either. Checked numbers live in
 * selectedNumbers, and each toggle passes that same list to the listener.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.database.entity.Contact
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ContactItemBinding
import com.renlato.databinding.PagingFooterBinding
import java.util.Locale

/**
 * getSections records each initial where it first appears, so section headers line up with letter
 * groups only when contacts is sorted by name.
 */
class ContactAdapter(
    val contacts: ArrayList<Contact>,
    val showCheckboxes: Boolean,
    val hideNonMembers: Boolean,
    val restrictToPrime: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable, SectionIndexer {

    companion object

    interface SelectionListener {
        fun onSelectionChanged(pairs: ArrayList<String>)
    }

    /**
     * Holds mobile numbers, not contacts, so the checked state survives filtering and view
     * recycling.
     */
    val selectedNumbers = ArrayList<String>()
    var listener: SelectionListener? = null
    /**
     * Positions are indexes into contacts, not filteredContacts, and stay null until getSections
     * first runs.
     */
    var sectionPositions: ArrayList<Int>? = null
        private set
    var filteredContacts = ArrayList<Contact>()
        private set
    private var showFooter = false
    /**
     * True while a non-blank query is applied. Rows then hide section headers, because
     * sectionPositions refers to unfiltered positions.
     */
    var filtering = false

    init {
        filteredContacts.addAll(contacts)
    }

    override fun getFilter(): Filter {
        return filter
    }

    private val filter: Filter = object : Filter() {

        // Runs on the Filter's worker thread. A blank query restores the full list. Otherwise a
        // contact matches when its name (or "Name" when null) or its mobile contains the trimmed
        // query, ignoring case: "ra" matches both "Rahul" and "Kiran".
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filter = charSequence.toString().trim()
            val filteredList = ArrayList<Contact>()
            if (StringUtils.isEmpty(filter)) {
                filteredList.addAll(contacts)
                filtering = false
            } else {
                for (contact in contacts) {
                    val name = contact.name ?: "Name"
                    if (name.contains(filter, true) || contact.mobile!!.contains(filter, true)) {
                        filteredList.add(contact)
                    }
                }
                filtering = true
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(
            charSequence: CharSequence?,
            filterResults: FilterResults?
        ) {
            // Runs on the main thread. It refills the visible list in place and redraws every row,
            // because no item-level changes are computed.
            filteredContacts.clear()
            filteredContacts.addAll(filterResults!!.values as Collection<Contact>)
            notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds both lists on each call. Example: names "1st", "Alice", "Amy", "Bob" give sections
     * [#, A, B] at positions [0, 1, 3]. If the first name already starts with A, no # section
     * appears.
     */
    override fun getSections(): Array<String> {
        val sections: MutableList<String> = ArrayList<String>(26)
        sectionPositions = ArrayList(26)
        var position = 0
        // Names sorted before "A" are grouped under "#"
        var nonAlpha = true
        for (contact in contacts) {
            val name: String = if (StringUtils.isEmpty(contact.name)) "Name" else contact.name!!
            var initials: String = name[0].toString()
            initials = initials.uppercase(Locale.US)
            // After the first A name, nonAlpha stays false, so a later name starting with a digit
            // gets its own section, such as "9".
            if (initials.startsWith("A", true)) {
                nonAlpha = false
            }
            if (nonAlpha && !sections.contains("#")) {
                sections.add("#")
                sectionPositions!!.add(position)
            } else if (!sections.contains(initials) && !nonAlpha) {
                sections.add(initials)
                sectionPositions!!.add(position)
            }
            position++
        }
        return sections.toTypedArray()
    }

    /**
     * Throws if sectionPositions is still null, that is, before getSections, or if the index is
     * past the last section.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return sectionPositions!!.get(sectionIndex)
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return if (showFooter) filteredContacts.size + 1 else filteredContacts.size
    }

    /**
     * The footer, when enabled, is always the last row. With 10 contacts, the count is 11 and only
     * position 10 is type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((position == itemCount - 1) && showFooter) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactViewHolder) {
            holder.bind(filteredContacts.get(position), position)
        } else if (holder is FooterViewHolder) {
            holder.showLoader()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ContactItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ContactViewHolder(binding)
        } else {
            val binding = PagingFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            FooterViewHolder(binding)
        }
    }

    inner class ContactViewHolder(private val binding: ContactItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The position is compared with sectionPositions, so it marks section starts correctly
         * only while the list is unfiltered.
         */
        fun bind(data: Contact, position: Int) {
            val name = if (StringUtils.isEmpty(data.name)) "Name" else data.name!!
            binding.name.text = name
            if (!StringUtils.isEmpty(data.mobile)) {
                binding.phoneText.text = data.mobile
            } else {
                binding.phoneText.text = ""
            }
            if (Character.isLetter(name[0])) {
                var initials: String = name[0].toString()
                initials = initials.uppercase(Locale.ROOT)
                binding.statusText.text = initials
            } else {
                binding.statusText.text = "#"
            }
            // Reset on every bind because the holder may be recycled from another contact.
            binding.selectCheckBox.setChecked(selectedNumbers.contains(data.mobile))
            if (showCheckboxes) {
                if (sectionPositions != null) {
                    if (sectionPositions!!.contains(position) && !filtering) {
                        binding.contactGroup.visibility = View.VISIBLE
                        if (Character.isLetter(name[0])) {
                            binding.initialsText.text = name[0].toString().uppercase(Locale.US)
                        } else {
                            binding.initialsText.text = "#"
                        }
                    } else {
                        binding.contactGroup.visibility = View.GONE
                    }
                } else {
                    binding.contactGroup.visibility = View.GONE
                }
                binding.selectCheckBox.visibility = View.VISIBLE
                // The handler captures this row's contact. It updates selectedNumbers, then the
                // checkbox, then reports the list to the listener.
                binding.selectCheckBox.setOnClickListener { view: View? ->
                    if (selectedNumbers.contains(data.mobile)) {
                        selectedNumbers.remove(data.mobile)
                        binding.selectCheckBox.setChecked(false)
                    } else {
                        selectedNumbers.add(data.mobile)
                        binding.selectCheckBox.setChecked(true)
                    }
                    listener?.onSelectionChanged(selectedNumbers)
                }
            } else {
                binding.contactGroup.visibility = View.GONE
                binding.selectCheckBox.visibility = View.GONE
            }
            // edUser rows swap the letter bubble for an avatar. The bubble is INVISIBLE, so the
            // layout keeps its space. The avatar falls back to a bundled image when there is no
            // URL, and the end icon depends on whether prime equals "0".
            if (data.edUser) {
                binding.statusText.visibility = View.INVISIBLE
                binding.avatarImage.visibility = View.VISIBLE
                if (StringUtils.isEmpty(data.image)) {
                    binding.avatarImage.setImageResource(R.drawable.unknown_saved)
                } else {
                    Glide.with(binding.root.context)
                        .load(data.image)
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .centerCrop()
                        .into(binding.avatarImage)
                }
                if (data.prime == "0") {
                    TypefacedTextView.setIconAtEnd2(
                        binding.name, R.drawable.eazy_diner_small
                    )
                } else {
                    TypefacedTextView.setIconAtEnd2(
                        binding.name, R.drawable.prime_user_badge
                    )
                }
            } else {
                binding.statusText.visibility = View.VISIBLE
                binding.avatarImage.visibility = View.INVISIBLE
            }
            // Runs after the showCheckboxes block and so overrides it. edUser contacts lose the
            // checkbox unless restrictToPrime is on and prime is "0".
            if (hideNonMembers && data.edUser) {
                if (restrictToPrime) {
                    if (data.prime != "0") {
                        binding.selectCheckBox.visibility = View.GONE
                    } else {
                        binding.selectCheckBox.visibility = View.VISIBLE
                    }
                } else {
                    binding.selectCheckBox.visibility = View.GONE
                }
            }
        }
    }

    inner class FooterViewHolder(private val binding: PagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun showLoader() {
            binding.loadingText.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
        }
    }
}

package br.app.caseradio.ui.grade

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per weekday, Sunday first: the position is the Grade.dia of its PagerFrag.
 */
class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    companion object {
        fun tabsName(): List<String> = listOf("Dom", "Seg", "Ter", "Qua", "Qui", "Sex", "Sáb")
    }

    override fun getItemCount(): Int = tabsName().size

    override fun createFragment(position: Int): Fragment = PagerFrag().apply { dia = position }
}

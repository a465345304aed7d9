/*
 * Shows three lists of hero icons, one each for power, agile and intelligence, and lets the user
 * pick at most one hero across all three. onCreateView parses three inline JSON arrays into bean
 * lists and marks any entry whose weapon id equals the existing filter's hero. initView then hands
 * those lists to one adapter per category and wires the click handlers. The current pick is
 * tracked only by the pair selType and selIndex. clearFilter uses that pair to unmark the old row
 * before a new one is marked, and each change is reported to MarketFilterActivity through
 * onHeroChange.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentalix.gotmobi.databinding.FragmentHeroFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter
import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment reads `filter` from BaseFilterFragment when building beans, so that value must be
 * available before onCreateView runs for a preselected hero to show up.
 */
class HeroFilterFragment : BaseFilterFragment() {
    /**
     * Assigned only in onCreateView, so clearFilter and initView must not touch views before the
     * view has been created.
     */
    private lateinit var binding: FragmentHeroFilterBinding
    /**
     * Category of the marked item: "power", "agile" or "intelligence". It is null until something
     * is selected. clearFilter does not reset it, so after clearing it may still hold the last
     * category while selIndex is -1.
     */
    private var selType: String? = null
    /**
     * Adapter position of the marked item within the selType category. -1 means nothing is marked,
     * and clearFilter uses that to skip all work.
     */
    private var selIndex: Int = -1
    /**
     * The three lists are filled in onCreateView and copied into their adapters in initView. A
     * bean's list index equals its adapter position, which is what selIndex relies on.
     */
    private val powerList = arrayListOf<HeroImgSelBean>()
    private val agileList = arrayListOf<HeroImgSelBean>()
    private val intelligenceList = arrayListOf<HeroImgSelBean>()
    /**
     * One adapter per category. Each is passed to onItemClickChange together with its category
     * name, so the two must stay paired.
     */
    private val powerAdapter = HeroListAdaptor()
    private val agileAdapter = HeroListAdaptor()
    private val intelligenceAdapter = HeroListAdaptor()

    /**
     * Unmarks the single recorded selection. Only the adapter named by selType is touched, and
     * only the row at selIndex is refreshed. For example, with selType "agile" and selIndex 3,
     * agile item 3 gets sel = false and only row 3 is redrawn. The other categories are left alone
     * because at most one item is ever marked.
     */
    override fun clearFilter() {
        // A negative index means nothing is recorded, so the whole branch is skipped.
        selIndex.takeIf { it > -1 }?.let {
            selType?.let {
                when (selType) {
                    "power" -> {
                        // If getItem yields null for this position, nothing is changed for that
                        // row, but selIndex is still reset below.
                        powerAdapter.getItem(selIndex)?.apply {
                            sel = false
                            powerAdapter.notifyItemChanged(selIndex)
                        }
                    }

                    "agile" -> {
                        agileAdapter.getItem(selIndex)?.apply {
                            sel = false
                            agileAdapter.notifyItemChanged(selIndex)
                        }
                    }

                    "intelligence" -> {
                        intelligenceAdapter.getItem(selIndex)?.apply {
                            sel = false
                            intelligenceAdapter.notifyItemChanged(selIndex)
                        }
                    }
                }
            }
        }
        // Runs on every path, so after any call the fragment holds no recorded selection, even if
        // no row was found to unmark.
        selIndex = -1
    }


    /**
     * Data is built before initView because initView copies the lists into the adapters once.
     * Anything added to the lists afterwards would not appear.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding root is what this method returns as the fragment's view.
        binding = FragmentHeroFilterBinding.inflate(layoutInflater)
        // Parsing runs only while attached to an activity. With no activity the lists stay empty
        // and the three rows show nothing.
        activity?.let {
            // Each entry carries a display label, a weapon id and an image path. The weapon id is
            // what gets matched against the filter and sent in onHeroChange, and the label is sent
            // alongside it. Entry order defines adapter positions.
            val powerArray = JSONArray(
                """[
          { "label": "亚巴顿","weapon": "npc_dota_hero_abaddon", "image":"hero/power/abaddon.png" },
          { "label": "孽主","weapon": "npc_dota_hero_abyssal_underlord", "image":"hero/power/abyssal_underlord.png" },
          { "label": "炼金术士","weapon": "npc_dota_hero_alchemist", "image":"hero/power/alchemist.png" },
          { "label": "斧王","weapon": "npc_dota_hero_axe", "image":"hero/power/axe.png" },
          { "label": "兽王","weapon": "npc_dota_hero_beastmaster", "image":"hero/power/beastmaster.png" },
          { "label": "酒仙","weapon": "npc_dota_hero_brewmaster", "image":"hero/power/brewmaster.png" },
          { "label": "钢背兽","weapon": "npc_dota_hero_bristleback", "image":"hero/power/bristleback.png" },
          { "label": "半人马战行者","weapon": "npc_dota_hero_centaur", "image":"hero/power/centaur.png" },
          { "label": "混沌骑士","weapon": "npc_dota_hero_chaos_knight", "image":"hero/power/chaos_knight.png" },
          { "label": "末日使者","weapon": "npc_dota_hero_doom_bringer", "image":"hero/power/doom_bringer.png" },
          { "label": "龙骑士","weapon": "npc_dota_hero_dragon_knight", "image":"hero/power/dragon knight.png" },
          { "label": "天地之灵","weapon": "npc_dota_hero_earth_spirit", "image":"hero/power/earth_spirit.png" },
          { "label": "撼地者","weapon": "npc_dota_hero_earthshaker", "image":"hero/power/earthshaker.png" },
          { "label": "上古巨神","weapon": "npc_dota_hero_elder_titan", "image":"hero/power/elder_titan.png" },
          { "label": "哈斯卡","weapon": "npc_dota_hero_huskar", "image":"hero/power/huskar.png" },
          { "label": "昆卡","weapon": "npc_dota_hero_kunkka", "image":"hero/power/kunkka.png" },
          { "label": "军团指挥官","weapon": "npc_dota_hero_legion_commander", "image":"hero/power/legion_commander.png" },
          { "label": "噬魂鬼","weapon": "npc_dota_hero_life_stealer", "image":"hero/power/life_stealer.png" },
          { "label": "狼人","weapon": "npc_dota_hero_lycan", "image":"hero/power/lycan.png" },
          { "label": "马格纳斯","weapon": "npc_dota_hero_magnataur", "image":"hero/power/magnataur.png" },
          { "label": "玛尔斯","weapon": "npc_dota_hero_mars", "image":"hero/power/mars.png" },
          { "label": "暗夜魔王","weapon": "npc_dota_hero_night_stalker", "image":"hero/power/night_stalker.png" },
          { "label": "全能骑士","weapon": "npc_dota_hero_omniknight", "image":"hero/power/omniknight.png" },
          { "label": "凤凰","weapon": "npc_dota_hero_phoenix", "image":"hero/power/phoenix.png" },
          { "label": "帕吉","weapon": "npc_dota_hero_pudge", "image":"hero/power/pudge.png" },
          { "label": "发条技师","weapon": "npc_dota_hero_rattletrap", "image":"hero/power/rattletrap.png" },
          { "label": "沙王","weapon": "npc_dota_hero_sand_king", "image":"hero/power/sand_king.png" },
          { "label": "伐木机","weapon": "npc_dota_hero_shredder", "image":"hero/power/shredder.png" },
          { "label": "冥魂大帝","weapon": "npc_dota_hero_skeleton_king", "image":"hero/power/skeleton_king.png" },
          { "label": "斯拉达","weapon": "npc_dota_hero_slardar", "image":"hero/power/slardar.png" },
          { "label": "电炎绝手","weapon": "npc_dota_hero_snapfire", "image":"hero/power/snapfire.png" },
          { "label": "裂魂人","weapon": "npc_dota_hero_spirit_breaker", "image":"hero/power/spirit_breaker.png" },
          { "label": "斯温","weapon": "npc_dota_hero_sven", "image":"hero/power/sven.png" },
          { "label": "潮汐猎人","weapon": "npc_dota_hero_tidehunter", "image":"hero/power/tidehunter.png" },
          { "label": "小小","weapon": "npc_dota_hero_tiny", "image":"hero/power/tiny.png" },
          { "label": "树精卫士","weapon": "npc_dota_hero_treant", "image":"hero/power/treant.png" },
          { "label": "巨牙海民","weapon": "npc_dota_hero_tusk", "image":"hero/power/tusk.png" },
          { "label": "不朽尸王","weapon": "npc_dota_hero_undying", "image":"hero/power/undying.png" },
          { "label": "艾欧","weapon": "npc_dota_hero_wisp", "image":"hero/power/wisp.png" }
        ]"""
            )
            // Same entry layout as the power array. The image paths here differ in case and
            // spacing from one another, and they are used exactly as written.
            val agileArray = JSONArray(
                """[
          { "label": "敌法师","weapon": "npc_dota_hero_antimage", "image":"hero/agile/antimage.png" },
          { "label": "天穹守望者","weapon": "npc_dota_hero_arc_warden", "image":"hero/agile/Arc Warden.png" },
          { "label": "血魔","weapon": "npc_dota_hero_bloodseeker", "image":"hero/agile/Bloodseeker.png" },
          { "label": "赏金猎人","weapon": "npc_dota_hero_bounty_hunter", "image":"hero/agile/bounty_hunter.png" },
          { "label": "育母蜘蛛","weapon": "npc_dota_hero_broodmother", "image":"hero/agile/Broodmother.png" },
          { "label": "克里克兹","weapon": "npc_dota_hero_clinkz", "image":"hero/agile/Clinkz.png" },
          { "label": "卓尔游侠","weapon": "npc_dota_hero_drow_ranger", "image":"hero/agile/drow_ranger.png" },
          { "label": "灰烬之灵","weapon": "npc_dota_hero_ember_spirit", "image":"hero/agile/ember_spirit.png" },
          { "label": "虚空假面","weapon": "npc_dota_hero_faceless_void", "image":"hero/agile/Faceless Void.png" },
          { "label": "矮人直升机","weapon": "npc_dota_hero_gyrocopter", "image":"hero/agile/gyrocopter.png" },
          { "label": "森海飞霞","weapon": "npc_dota_hero_hoodwink", "image":"hero/agile/hoodwink.png" }, 
          { "label": "主宰","weapon": "npc_dota_hero_juggernaut", "image":"hero/agile/juggernaut.png" },
          { "label": "德鲁伊","weapon": "npc_dota_hero_lone_druid", "image":"hero/agile/lone_druid.png" },
          { "label": "露娜","weapon": "npc_dota_hero_luna", "image":"hero/agile/luna.png" },
          { "label": "美杜莎","weapon": "npc_dota_hero_medusa", "image":"hero/agile/Medusa.png" },
          { "label": "米波","weapon": "npc_dota_hero_meepo", "image":"hero/agile/Meepo.png" },
          { "label": "米拉娜","weapon": "npc_dota_hero_mirana", "image":"hero/agile/mirana.png" },
          { "label": "齐天大圣","weapon": "npc_dota_hero_monkey_king", "image":"hero/agile/monkey_king.png" },
          { "label": "变体精灵","weapon": "npc_dota_hero_morphling", "image":"hero/agile/morphling.png" },
          { "label": "娜迦海妖","weapon": "npc_dota_hero_naga_siren", "image":"hero/agile/naga_siren.png" },
          { "label": "影魔","weapon": "npc_dota_hero_nevermore", "image":"hero/agile/Nevermore.png" },
          { "label": "司夜刺客","weapon": "npc_dota_hero_nyx_assassin", "image":"hero/agile/Nyx Assassin.png" },
          { "label": "石鳞剑士","weapon": "npc_dota_hero_pangolier", "image":"hero/agile/pangolier.png" },
          { "label": "幻影刺客","weapon": "npc_dota_hero_phantom_assassin", "image":"hero/agile/Phantom Assassin.png" },
          { "label": "幻影长矛手","weapon": "npc_dota_hero_phantom_lancer", "image":"hero/agile/phantom_lancer.png" },
          { "label": "剃刀","weapon": "npc_dota_hero_razor", "image":"hero/agile/Razor.png" },
          { "label": "力丸","weapon": "npc_dota_hero_riki", "image":"hero/agile/riki.png" },
          { "label": "斯拉克","weapon": "npc_dota_hero_slark", "image":"hero/agile/Slark.png" },
          { "label": "狙击手","weapon": "npc_dota_hero_sniper", "image":"hero/agile/sniper.png" },
          { "label": "幽鬼","weapon": "npc_dota_hero_spectre", "image":"hero/agile/Spectre.png" },
          { "label": "圣堂刺客","weapon": "npc_dota_hero_templar_assassin", "image":"hero/agile/templar_assassin.png" },
          { "label": "恐怖利刃","weapon": "npc_dota_hero_terrorblade", "image":"hero/agile/Terrorblade.png" },
          { "label": "巨魔战将","weapon": "npc_dota_hero_troll_warlord", "image":"hero/agile/troll_warlord.png" },
          { "label": "熊战士","weapon": "npc_dota_hero_ursa", "image":"hero/agile/ursa.png" },
          { "label": "复仇之魂","weapon": "npc_dota_hero_vengefulspirit", "image":"hero/agile/vengefulspirit.png" },
          { "label": "剧毒术士","weapon": "npc_dota_hero_venomancer", "image":"hero/agile/Venomancer.png" },
          { "label": "冥界亚龙","weapon": "npc_dota_hero_viper", "image":"hero/agile/Viper.png" },
          { "label": "编织者","weapon": "npc_dota_hero_weaver", "image":"hero/agile/Weaver.png" }
        ]"""
            )
            // Same entry layout again. Positions in this array become the selIndex values used
            // when selType is "intelligence".
            val intelligenceArray = JSONArray(
                """[
          { "label": "远古冰魄","weapon": "npc_dota_hero_ancient_apparition", "image":"hero/intelligence/Ancient Apparition.png" },
          { "label": "祸乱之源","weapon": "npc_dota_hero_bane", "image":"hero/intelligence/Bane.png" },
          { "label": "蝙蝠骑士","weapon": "npc_dota_hero_batrider", "image":"hero/intelligence/Batrider.png" },
          { "label": "陈","weapon": "npc_dota_hero_chen", "image":"hero/intelligence/Chen.png" },
          { "label": "水晶室女","weapon": "npc_dota_hero_crystal_maiden", "image":"hero/intelligence/Crystal Maiden.png" },
          { "label": "黑暗贤者","weapon": "npc_dota_hero_dark_seer", "image":"hero/intelligence/Dark Seer.png" },
          { "label": "邪影芳灵","weapon": "npc_dota_hero_dark_willow", "image":"hero/intelligence/Dark Willow.png" },
          { "label": "戴泽","weapon": "npc_dota_hero_dazzle", "image":"hero/intelligence/Dazzle.png" },
          { "label": "死亡先知","weapon": "npc_dota_hero_death_prophet", "image":"hero/intelligence/Death Prophet.png" },
          { "label": "干扰者","weapon": "npc_dota_hero_disruptor", "image":"hero/intelligence/Disruptor.png" },
          { "label": "魅惑魔女","weapon": "npc_dota_hero_enchantress", "image":"hero/intelligence/Enchantress.png" },
          { "label": "谜团","weapon": "npc_dota_hero_enigma", "image":"hero/intelligence/Enigma.png" },
          { "label": "先知","weapon": "npc_dota_hero_furion", "image":"hero/intelligence/Furion.png" },
          { "label": "天涯墨客","weapon": "npc_dota_hero_grimstroke", "image":"hero/intelligence/grimstroke.png" },
          { "label": "祈求者","weapon": "npc_dota_hero_invoker", "image":"hero/intelligence/Invoker.png" },
          { "label": "杰奇洛","weapon": "npc_dota_hero_jakiro", "image":"hero/intelligence/Jakiro.png" },
          { "label": "光之守卫","weapon": "npc_dota_hero_keeper_of_the_light", "image":"hero/intelligence/Keeper Of The Light.png" },
          { "label": "拉席克","weapon": "npc_dota_hero_leshrac", "image":"hero/intelligence/Leshrac.png" },
          { "label": "巫妖","weapon": "npc_dota_hero_lich", "image":"hero/intelligence/Lich.png" },
          { "label": "莉娜","weapon": "npc_dota_hero_lina", "image":"hero/intelligence/Lina.png" },
          { "label": "莱恩","weapon": "npc_dota_hero_lion", "image":"hero/intelligence/Lion.png" },
          { "label": "瘟疫法师","weapon": "npc_dota_hero_necrolyte", "image":"hero/intelligence/Necrolyte.png" },
          { "label": "殁境神蚀者","weapon": "npc_dota_hero_obsidian_destroyer", "image":"hero/intelligence/Obsidian Destroyer.png" },
          { "label": "食人魔魔法师","weapon": "npc_dota_hero_ogre_magi", "image":"hero/intelligence/Ogre Magi.png" },
          { "label": "神谕者","weapon": "npc_dota_hero_oracle", "image":"hero/intelligence/Oracle.png" },
          { "label": "帕克","weapon": "npc_dota_hero_puck", "image":"hero/intelligence/puck.png" },
          { "label": "帕格纳","weapon": "npc_dota_hero_pugna", "image":"hero/intelligence/Pugna.png" },
          { "label": "痛苦女王","weapon": "npc_dota_hero_queenofpain", "image":"hero/intelligence/Queenofpain.png" },
          { "label": "拉比克","weapon": "npc_dota_hero_rubick", "image":"hero/intelligence/Rubick.png" },
          { "label": "暗影恶魔","weapon": "npc_dota_hero_shadow_demon", "image":"hero/intelligence/Shadow Demon.png" },
          { "label": "暗影萨满","weapon": "npc_dota_hero_shadow_shaman", "image":"hero/intelligence/Shadow Shaman.png" },
          { "label": "沉默术士","weapon": "npc_dota_hero_silencer", "image":"hero/intelligence/Silencer.png" },
          { "label": "天怒法师","weapon": "npc_dota_hero_skywrath_mage", "image":"hero/intelligence/Skywrath Mage.png" },
          { "label": "风暴之灵","weapon": "npc_dota_hero_storm_spirit", "image":"hero/intelligence/Storm Spirit.png" },
          { "label": "工程师","weapon": "npc_dota_hero_techies", "image":"hero/intelligence/Techies.png" },
          { "label": "修补匠","weapon": "npc_dota_hero_tinker", "image":"hero/intelligence/Tinker.png" },
          { "label": "维萨吉","weapon": "npc_dota_hero_visage", "image":"hero/intelligence/Visage.png" },
          { "label": "虚无之灵","weapon": "npc_dota_hero_void_spirit", "image":"hero/intelligence/Void Spirit.png" },
          { "label": "术士","weapon": "npc_dota_hero_warlock", "image":"hero/intelligence/Warlock.png" },
          { "label": "风行者","weapon": "npc_dota_hero_windrunner", "image":"hero/intelligence/Windrunner.png" },
          { "label": "寒冬飞龙","weapon": "npc_dota_hero_winter_wyvern", "image":"hero/intelligence/Winter Wyvern.png" },
          { "label": "巫医","weapon": "npc_dota_hero_witch_doctor", "image":"hero/intelligence/Witch Doctor.png" },
          { "label": "宙斯","weapon": "npc_dota_hero_zuus", "image":"hero/intelligence/Zeus.png" }
        ]"""
            )

            // The count > 0 check skips an empty array. Otherwise each index from 0 to count - 1
            // becomes one bean, so bean index and array index stay equal.
            powerArray.length().takeIf { count -> count > 0 }?.let { count ->
                for (index in 0..<count) {
                    // optJSONObject gives the element at this index as an object, and heroBean
                    // reads its fields.
                    val item = powerArray.optJSONObject(index)
                    // The category name passed here is stored in the bean and, on a match, in
                    // selType, so it must be one of the strings clearFilter switches on.
                    powerList.add(heroBean(index, item, "power"))
                }
            }

            agileArray.length().takeIf { count -> count > 0 }?.let { count ->
                for (index in 0..<count) {
                    val item = agileArray.optJSONObject(index)
                    agileList.add(heroBean(index, item, "agile"))
                }
            }

            intelligenceArray.length().takeIf { count -> count > 0 }?.let { count ->
                for (index in 0..<count) {
                    val item = intelligenceArray.optJSONObject(index)
                    intelligenceList.add(heroBean(index, item, "intelligence"))
                }
            }

        }
        initView()
        return binding.root
    }

    /**
     * Builds one bean and, as a side effect, records the preselected position. A match needs a
     * filter with a non-empty hero equal to this entry's weapon id. For example, if filter.hero
     * equals the axe id, the power entry at index 3 gets sel = true, which leaves selType "power"
     * and selIndex 3. Missing fields come back from optString as empty strings.
     */
    private fun heroBean(index: Int, item: JSONObject, typeName: String): HeroImgSelBean {
        val img = item.optString("image")
        val hero = item.optString("weapon")
        var sel = false
        // With no filter, or an empty hero in it, every bean starts unselected.
        filter?.let {
            if (!TextUtils.isEmpty(it.hero)) {
                sel = (TextUtils.equals(hero, it.hero))
            }
        }
        // Every match overwrites the pair, so if several entries shared an id, the last one
        // processed would be the recorded selection.
        if (sel) {
            selIndex = index
            selType = typeName
        }
        // Argument order is image, selected flag, label, category and weapon id.
        return HeroImgSelBean(
            img, sel, item.optString("label"), typeName, hero
        )
    }

    /**
     * Binds each RecyclerView to its adapter, loads the prebuilt list and routes clicks with the
     * matching category name. It also wires the "unlimited" view that removes the hero condition.
     */
    private fun initView() {
        // Clearing first unmarks the highlighted row. Null hero and null label then tell the
        // activity that no hero is chosen.
        binding.unlimitedTv.setOnClickListener {
            clearFilter()
            activity?.let {
                // Notifications are sent only when the host is a MarketFilterActivity. Under any
                // other host the click just changes the highlight.
                if (it is MarketFilterActivity) {
                    it.onHeroChange(null, null)
                }
            }
        }
        binding.powerRv.adapter = powerAdapter
        // Adds the beans parsed in onCreateView, including any sel = true set by heroBean, so the
        // preselected icon appears highlighted.
        powerAdapter.addData(powerList)
        powerAdapter.setOnItemClickListener { _, _, position: Int ->
            onItemClickChange(powerAdapter, position, "power")
        }

        binding.agileRv.adapter = agileAdapter
        agileAdapter.addData(agileList)
        agileAdapter.setOnItemClickListener { _, _, position: Int ->
            onItemClickChange(agileAdapter, position, "agile")
        }

        binding.intelligenceRv.adapter = intelligenceAdapter
        intelligenceAdapter.addData(intelligenceList)
        intelligenceAdapter.setOnItemClickListener { _, _, position: Int ->
            onItemClickChange(intelligenceAdapter, position, "intelligence")
        }
    }

    /**
     * Handles a tap in any category. clearFilter runs first so the previous pick is unmarked even
     * when it sits in another list. Then the tapped row is marked, reported and recorded. Tapping
     * the already-selected row unmarks it and marks it again, so it stays selected; there is no
     * toggle-off.
     */
    private fun onItemClickChange(adaptor: HeroListAdaptor, position: Int, typeName: String) {
        clearFilter()
        // getItem may give null for a stale position. In that case the run branch keeps selIndex
        // at -1, and the activity is not notified.
        adaptor.getItem(position)?.apply {
            sel = true
            adaptor.notifyItemChanged(position)
            activity?.let {
                if (it is MarketFilterActivity) {
                    // `hero` and `label` resolve to the tapped bean's fields inside apply, so the
                    // activity receives the weapon id and the display name.
                    it.onHeroChange(hero, label)
                }
            }
            // Recorded only after marking, so the next clearFilter knows which adapter and row to
            // undo.
            selType = typeName
            selIndex = position
        } ?: run {
            // This matches what clearFilter already set. It keeps the "nothing selected" state
            // explicit.
            selIndex = -1
        }
    }


    /**
     * Factory that packs the current filter into the fragment's arguments before any view is
     * created.
     */
    companion object {
        @JvmStatic
        fun newInstance(filter: MarketListFilter) =
            HeroFilterFragment().apply {
                arguments = Bundle().apply {
                    // Stored as a Serializable under the key "MarketListFilter". Code that reads
                    // the arguments must use the same key to get the filter back.
                    putSerializable("MarketListFilter", filter)
                }
            }
    }
}

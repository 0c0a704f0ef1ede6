/*
 * Two int tables indexed by the ordinal of PlayerConstants.PlayerState, each giving a small case
 * number for a switch to branch on. The tables are filled at class load from the runtime ordinals,
 * so their indices always match the enum as loaded. Any state not given a number keeps the array
 * default of 0.
 */
package player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

// Ordinal lookup tables used by switches over PlayerConstants.PlayerState
public final class PlayerStateMap {
    /**
     * Sets ENDED to 1, PAUSED to 2, PLAYING to 3 and UNSTARTED to 4; every other state, such as
     * BUFFERING, reads 0.
     */
    public static final int[] $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState = new int[PlayerConstants.PlayerState.values().length];
    /**
     * Assigned in the static block: PLAYING 1, PAUSED 2, VIDEO_CUED 3, BUFFERING 4, UNSTARTED 5,
     * UNKNOWN 6 and ENDED 7.
     */
    public static final int[] $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$;

    static {
        // The four state locals are reused when filling the second table, so ENDED, PAUSED,
        // PLAYING and UNSTARTED get a different number in each table.
        PlayerConstants.PlayerState state = PlayerConstants.PlayerState.ENDED;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState[state.ordinal()] = 1;
        PlayerConstants.PlayerState state1 = PlayerConstants.PlayerState.PAUSED;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState[state1.ordinal()] = 2;
        PlayerConstants.PlayerState state2 = PlayerConstants.PlayerState.PLAYING;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState[state2.ordinal()] = 3;
        PlayerConstants.PlayerState state3 = PlayerConstants.PlayerState.UNSTARTED;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState[state3.ordinal()] = 4;
        // Sized from values().length, so every ordinal is a valid index.
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$ = new int[PlayerConstants.PlayerState.values().length];
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$[state2.ordinal()] = 1;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$[state1.ordinal()] = 2;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$[PlayerConstants.PlayerState.VIDEO_CUED.ordinal()] = 3;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$[PlayerConstants.PlayerState.BUFFERING.ordinal()] = 4;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$[state3.ordinal()] = 5;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$[PlayerConstants.PlayerState.UNKNOWN.ordinal()] = 6;
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$[state.ordinal()] = 7;
    }
}

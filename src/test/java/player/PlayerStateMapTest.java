package player;

import static org.junit.Assert.assertEquals;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import org.junit.Test;

public class PlayerStateMapTest {
  @Test public void mapsEachPlayerStateToItsSwitchCase() {
    int[] first = PlayerStateMap.$SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState;
    int[] second = PlayerStateMap.$SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState$;
    assertEquals(1, first[PlayerState.ENDED.ordinal()]);
    assertEquals(4, first[PlayerState.UNSTARTED.ordinal()]);
    assertEquals(0, first[PlayerState.BUFFERING.ordinal()]);
    assertEquals(1, second[PlayerState.PLAYING.ordinal()]);
    assertEquals(7, second[PlayerState.ENDED.ordinal()]);
  }
}

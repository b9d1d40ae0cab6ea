package com.belratix.app.model;

import com.belratix.dolphin.model.AvatarBase;
import com.belratix.dolphin.model.UserAchievement;
import com.belratix.dolphin.model.Wall;

import java.util.List;

// A customer: walks from the door to a chair, waits for a dish from a counter, pays for it, eats, and leaves
// (unhappy, without paying, when no dish comes in time). Times in seconds.
public class Avatar extends AvatarBase {
    public enum AvatarState {
        WalkingToTable, WaitingForFood, Eating, Leaving
    }

    private static final int SECONDS_PER_TILE = 1, PATIENCE = 60, EATING_TIME = 10, LEAVING_TIME = 3, ARRIVAL_INTERVAL = 20;
    /**
     * Shared by all customers and starts at 0, so the first customer comes at the first step that
     * finds a door and a free table.
     */
    private static int lastArrival;

    private final Cell chair;
    private final Cell table;
    private final List<String> textures;
    private final int walkingTime;
    private AvatarState state = AvatarState.WalkingToTable;
    /**
     * The walk is timed from when the customer is made.
     */
    private int stateStart = GameContext.instance().now();

    // the game loop's customer step: seated customers go on, and one more comes in now and then to a free table
    public static void updateCustomers() {
        GameContext context = GameContext.instance();
        // A visited neighbor's bakery gets no new customers, and its seated ones stand still.
        if (context.isCurrentBoardForeign())
            return;
        for (Cell cell : context.board.getCells())
            if (cell.getAvatar() != null)
                cell.getAvatar().update();
        Wall.RestaurantDoor door = context.board.door();
        // At most one new customer every ARRIVAL_INTERVAL seconds, and none without a door.
        if (door != null && context.now() - lastArrival >= ARRIVAL_INTERVAL) {
            Cell[] seat = BoardManager.instance().findFreeTable(door);
            if (seat != null) {
                new Avatar(seat[0], seat[1], door);
                // The interval restarts only when someone came in, so a full bakery lets the next
                // one in as soon as a table frees.
                lastArrival = context.now();
            }
        }
    }

    // the customer takes the chair and reserves its table; driveStarData "customers" lists the looks (texture lists)
    @SuppressWarnings("unchecked")
    public Avatar(Cell chair, Cell table, Wall.RestaurantDoor door) {
        this.chair = chair;
        this.table = table;
        List<?> looks = GameContext.instance().driveStarData.getArray("customers");
        // A random look; the "customers" list must be there and not empty.
        textures = (List<String>)looks.get((int)(Math.random() * looks.size()));
        // One second per unit of distance: a distance of 7 gives a 7-second walk.
        walkingTime = door.distanceTo(chair) * SECONDS_PER_TILE;
        // The board finds customers through their chair.
        chair.avatar = this;
        table.tableReserved = true;
        chair.refreshView();
    }

    public AvatarState getState() {
        return state;
    }

    public List<String> getTextures() {
        return textures;
    }

    // the way the chair faces
    public int getOrientation() {
        return chair.getItem().rotation;
    }

    public void update() {
        int elapsed = GameContext.instance().now() - stateStart;
        if (state == AvatarState.WalkingToTable && elapsed >= walkingTime)
            setState(AvatarState.WaitingForFood);
        else if (state == AvatarState.WaitingForFood) {
            Cell counter = BoardManager.instance().counterWithFood();
            if (counter != null) {
                BoardManager.instance().eatFromCounter(counter.getSecondaryItem().servingPrice);
                GameContext.instance().userInfo.totalCollectedFood++;
                UserAchievement.increaseRankIfNeeded(80, true, true);
                setState(AvatarState.Eating);
            } else if (elapsed >= PATIENCE) {
                emotionState = AvatarEmotionState.Unhappy;
                setState(AvatarState.Leaving);
            }
        }
        // a fed customer goes at once; an unhappy one shows it a while first
        else if ((state == AvatarState.Eating && elapsed >= EATING_TIME) || (state == AvatarState.Leaving && elapsed >= LEAVING_TIME)) {
            // Off the chair with the table freed, the customer is no longer reached by
            // updateCustomers and gets no more steps.
            chair.avatar = null;
            table.tableReserved = false;
        }
        // Redrawn every step, also after leaving, so the empty chair shows.
        chair.refreshView();
    }

    private void setState(AvatarState state) {
        this.state = state;
        stateStart = GameContext.instance().now();
    }
}
